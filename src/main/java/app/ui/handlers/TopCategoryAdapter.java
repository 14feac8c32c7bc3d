/*
 * Shows a list of ParentCategory entries as TopCategoryView rows in a RecyclerView. The owner sets
 * the public fields. displayMetrics is read each time a holder is created, so it must be set
 * before the first row is built. Each holder gets its click listener once, when it is created, and
 * binding only updates the text, icon and visibility.
 */
package app.ui.handlers;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.category.ui.TopCategoryView;

import java.util.ArrayList;

import app.model.category.ParentCategory;

/**
 * A null categories list counts as empty; a null entry keeps its slot but hides its view.
 */
public final class TopCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<ParentCategory> categories;
    public MutableLiveData<ParentCategory> categoryLiveData;
    public DisplayMetrics displayMetrics;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TopCategoryView categoryView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TopCategoryView with id tc_category; otherwise the
            // cast fails or the calls after it fail.
            this.categoryView = ((TopCategoryView) itemView.findViewById(R.id.tc_category));
            this.categoryView.setDisplayMetrics(displayMetrics);
            this.categoryView.setOnClickListener(new SwitchClickListener2(this, 0));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Positions come from getItemCount, so get stays within the list's range.
        ParentCategory category = categories.get(position);
        if (category == null) {
            // Visibility is set in both branches because holders are recycled: a view hidden for a
            // null entry must be shown again when it is reused for a real category.
            viewHolder.categoryView.setVisibility(View.GONE);
        } else {
            viewHolder.categoryView.setVisibility(View.VISIBLE);
            viewHolder.categoryView.setCategoryText(category.getCategoryDescription());
            viewHolder.categoryView.setIconByUrl(category.getIconUrl());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(androidx.compose.foundation.gestures.b.a(parent, R.layout.view_top_category, parent, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<ParentCategory> categories = this.categories;
        return categories == null ? 0 : categories.size();
    }
}
