/*
 * Lists subcategories in a RecyclerView, fills in each row's description, and sends row taps back
 * to the hosting FragmentBusinessSubCategory. Binding reads this adapter's own list. A tap instead
 * reads the fragment's subCategories and mainCategory, reached by casting the stored listener to
 * CallbackAdapter and casting its getObject() result to the fragment. A tap on the fragment's last
 * index goes to createCustomCategory. Any other index builds a Bundle of main and sub names and
 * descriptions for the fragment's listener, and each path records its own analytics event first.
 */
package app.category.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.CallbackAdapter;
import app.model.category.MccCategory;
import app.model.category.ParentCategory;
import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessSubCategory;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.cashfree.pg.api.R;

import java.util.ArrayList;

public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, and a null list shows zero rows instead
     * of failing.
     */
    public final ArrayList<MccCategory> subCategories;
    /**
     * Stored as CategorySelectListener but read back as CallbackAdapter in onClick, so any other
     * implementation fails there with a ClassCastException.
     */
    public final CategorySelectListener listener;

    public SubCategoryAdapter(ArrayList<MccCategory> subCategories, CallbackAdapter listener) {
        this.subCategories = subCategories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return subCategories != null ? subCategories.size() : 0;
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        View view =  androidx.compose.foundation.gestures.b.a(container, R.layout.item_sub_category, container, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
        MccCategory category = subCategories.get(position);

        // The text is cleared explicitly because recycled holders keep the previous row's text;
        // without the else, a row with no valid description would show another category's
        // description.
        if (StringUtils2.isValidText(category.categoryDescription))
            holder.descriptionText.setText(category.categoryDescription);
        else
            holder.descriptionText.setText("");
    }

    /**
     * Declares no methods; here it only serves as the type of the listener field.
     */
    public interface CategorySelectListener {
    }

    /**
     * Non-static, so onClick can reach the enclosing adapter's listener.
     */
    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView descriptionText;

        public SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole ConstraintLayout container takes the click, so a tap anywhere on the row
            // counts, not just a tap on the text.
            ConstraintLayout container = itemView.findViewById(R.id.container);
            descriptionText = itemView.findViewById(R.id.description_text_2);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CategorySelectListener listener = SubCategoryAdapter.this.listener;
            // NO_POSITION means the holder is no longer tied to a data position, for example after
            // removal, so the tap is ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // The listener wraps the hosting fragment
            FragmentBusinessSubCategory fragment = (FragmentBusinessSubCategory) ((CallbackAdapter) listener).getObject();
            // The index is checked against the fragment's list, not this adapter's, so the two
            // must hold the same entries in the same order. With 5 entries, only index 4 opens the
            // custom category.
            if (adapterPosition == fragment.subCategories.size() - 1 && fragment.subCategories.get(adapterPosition) != null) {
                // The last entry is sent as a custom category under the parent
                fragment.recordEvent("business_subcategory_open_custom");
                // The listed entry's own name becomes the custom category's name, placed under the
                // fragment's current main category.
                String categoryName = fragment.subCategories.get(adapterPosition).categoryName;
                ParentCategory parentCategory = fragment.mainCategory;
                fragment.createCustomCategory(categoryName, parentCategory);
            } else {
                // The two other-category fields are sent as empty strings so the receiver always
                // finds all six keys.
                Bundle bundle = new Bundle();
                bundle.putString("maincat", fragment.mainCategory.categoryName);
                bundle.putString("subcat", fragment.subCategories.get(adapterPosition).categoryName);
                bundle.putString("othercat", "");
                bundle.putString("maincat_desc", fragment.mainCategory.categoryDescription);
                bundle.putString("subcat_desc", fragment.subCategories.get(adapterPosition).categoryDescription);
                bundle.putString("othercat_desc", "");
                // The event is recorded before the bundle is handed to the fragment's listener.
                fragment.recordEvent("business_subcategory_select");
                fragment.listener.onCategorySelect(bundle);
            }
        }
    }
}
