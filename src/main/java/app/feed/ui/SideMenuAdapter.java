package app.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse.ResponseFeedSideMenuOption;

import java.util.List;

import language.LanguageProvider;

/**
 * The home drawer's menu: each option shows its title in the app's language, its icon and its
 * "new" tag; a separator option shows only a line. A tap reports the option's position.
 */
public final class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.OptionHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final List<ResponseFeedSideMenuOption> options;
    public final ItemClickListener listener;

    public SideMenuAdapter(List<ResponseFeedSideMenuOption> options, ItemClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public final class OptionHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final ImageView icon;
        public final TextView title;
        public final TextView newTag;
        public final View separator;

        public OptionHolder(View view) {
            super(view);
            row = view.findViewById(R.id.side_menu_row);
            icon = view.findViewById(R.id.side_menu_icon);
            title = view.findViewById(R.id.side_menu_title);
            newTag = view.findViewById(R.id.side_menu_new);
            separator = view.findViewById(R.id.side_menu_separator);
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        ResponseFeedSideMenuOption option = options.get(position);
        boolean separator = option.isSeparator();
        holder.separator.setVisibility(separator ? View.VISIBLE : View.GONE);
        holder.row.setVisibility(separator ? View.GONE : View.VISIBLE);
        holder.itemView.setClickable(!separator);
        String language = LanguageProvider.getLanguage();
        holder.title.setText(option.getSideMenuItemTitle(language));
        holder.newTag.setVisibility(option.isNewField() ? View.VISIBLE : View.GONE);
        holder.newTag.setText(option.getSideMenuItemNewText(language));
        if (!separator) {
            Glide.with(holder.icon).load(option.getIcon()).into(holder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }
}
