/*
 * Shows a list of parent categories as tappable rows, each with a description and a divider, and
 * the divider is hidden on the last row. The list lives in the public categories field, which
 * MultiCallbackListener.onChanged replaces before calling notifyDataSetChanged. A row tap goes
 * through DispatchingClickListener kind 0, which posts the tapped category to categoryLiveData for
 * its observers.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.category.Category;
import app.model.category.ParentCategory;

import com.dorvavo.app.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final TextView description;
        public final View divider;
        public final CategoryAdapter outer;

        public CategoryViewHolder(View view) {
            super(view);
            this.outer = CategoryAdapter.this;
            this.container = view.findViewById(R.id.container);
            this.description = view.findViewById(R.id.description);
            this.divider = view.findViewById(R.id.divider);
            // DispatchingClickListener kind 0 reads the holder's adapter position when the click
            // happens, so a recycled holder posts the row it is currently bound to.
            this.container.setOnClickListener(new DispatchingClickListener(this, 0));
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<ParentCategory> arrayList = this.categories;
        // A null list counts as empty, so the adapter can be attached before any categories
        // arrive.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Relies on categories being non-null whenever rows exist, which holds because
        // getItemCount returns 0 for a null list.
        Category category = this.categories.get(position);
        // A null entry hides its row and skips binding the text and divider.
        if (category == null) {
            categoryViewHolder.container.setVisibility(View.GONE);
            return;
        }
        categoryViewHolder.container.setVisibility(View.VISIBLE);
        categoryViewHolder.description.setText(category.getCategoryDescription());
        // Index of the last row. With 5 categories it is 4, and only that row loses its divider.
        int size = categoryViewHolder.outer.categories.size() - 1;
        View view = categoryViewHolder.divider;
        if (position == size) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(androidx.compose.foundation.gestures.b.a(viewGroup, R.layout.category_layout, viewGroup, false));
    }

    /**
     * Replaced wholesale, by reference, in MultiCallbackListener.onChanged, which then redraws
     * every row.
     */
    public ArrayList<ParentCategory> categories;
    public MutableLiveData<ParentCategory> categoryLiveData;

    /** Shows the category picked in the grid as the list's row. */
    public final void setCategory(ParentCategory category) {
        // Throws if categories is still null. It does not notify the adapter itself, so the caller
        // must refresh the view afterwards.
        categories.clear();
        categories.add(category);
    }
}
