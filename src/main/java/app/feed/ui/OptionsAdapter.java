/*
 * Lists menu option rows in a RecyclerView. Each bind wraps the row's item in a new
 * OptionItemBinder and hands it to ViewUtils.applyVisibility. A tap on a row is handled by
 * OptionClickHandler, which reaches this adapter through the holder and reads listener, so
 * listener must be set before a row is tapped.
 */
package app.feed.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.ResponseBottomFixedSection;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app.helperPackages.utils.ViewUtils;

import java.util.ArrayList;

public final class OptionsAdapter
        extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

    public interface OptionsListener {
    }

    /**
     * OptionClickHandler casts this to OptionsListenerImpl, so any other implementation, or null,
     * fails on the first option tap.
     */
    public OptionsListener listener;
    public kotlin.jvm.functions.Function1<ResponseBottomFixedSection.OptionItems, kotlin.Unit> itemListener;
    public ArrayList<ResponseBottomFixedSection.OptionItems> options;

    public int getItemCount() {
        // Shows no rows unless ListUtils.isNotEmpty accepts the list.
        return ListUtils.isNotEmpty(options)?options.size():0;
    }
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        ResponseBottomFixedSection.OptionItems optionItem = options.get(position);
        // A failure while binding this row is logged and not thrown out of onBindViewHolder.
        try {
            ViewUtils.applyVisibility(holder.root, new OptionItemBinder(holder, optionItem), true);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(androidx.compose.foundation.gestures.b.a(parent, R.layout.layout_option, parent, false));
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout root;
        public final ImageView iconView;
        public final TextView textView;

        /**
         * The ids looked up here must exist in layout_option, since the binder writes to all three
         * views.
         */
        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            iconView = itemView.findViewById(R.id.option_icon);
            textView = itemView.findViewById(R.id.option_text);
        }

        // Lets click handlers reach the adapter that owns this holder
        OptionsAdapter getAdapter() {
            return OptionsAdapter.this;
        }
    }

}
