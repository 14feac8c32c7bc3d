/*
 * RecyclerView adapter that shows an option list as single-choice category rows. Each row takes
 * its title and English title from categories.getOptions(). The row at selectedPosition gets the
 * highlight text color and a visible check icon. A tap stores the tapped position, redraws every
 * row and reports the position to the listener that was captured when that row's holder was
 * created. categories and listener must both be set before the list is laid out, because item
 * count, binding and holder creation read them directly.
 */
package app.categories;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app2.R;

import app.data.response.OptionListResponse;

import java.lang.ref.WeakReference;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public OptionListResponse categories;

    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    public int selectedPosition;
    public OnCategorySelectedListener listener;

    public interface OnCategorySelectedListener {
        void onCategorySelected(int position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                       final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.titleView.setText(categories.getOptions().
                get(position).getTitle());
        final String formattedSubtitle = categories.getOptions().get(position).getTitleEng();
        categoryViewHolder.subtitleView.setText(formattedSubtitle);

        // The same position test drives both the color and the icon. Exactly one row looks chosen,
        // or none if selectedPosition is outside the list.
        int color = Color.parseColor(selectedPosition == position ?
                "#3b2a98" : "#211b3e");
        categoryViewHolder.titleView.setTextColor(color);

        int visibility = selectedPosition == position ? View.VISIBLE : View.GONE;
        categoryViewHolder.checkIcon.setVisibility(visibility);
    }

    @Override
    public final int getItemCount() {
        // Reads the option list on every call, so categories must be non-null whenever the
        // RecyclerView asks for the count.
        return categories.getOptions().size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView, subtitleView;
        public final ImageView checkIcon;
        public final WeakReference<OnCategorySelectedListener> listenerRef;

        public CategoryViewHolder(final View itemView) {
            super(itemView);

            // The listener field is read once, here. A listener set after this holder was created
            // is never seen by its clicks, and the weak reference alone does not keep the listener
            // alive.
            listenerRef = new WeakReference<>(listener);

            titleView = itemView.findViewById(R.id.category_title);
            subtitleView = itemView.findViewById(R.id.category_subtitle);
            checkIcon = itemView.findViewById(R.id.icon_check);

            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            selectedPosition = getAdapterPosition();
            // A full refresh, rather than updating single items, lets the old row lose its
            // highlight in the same pass that the new row gains it.
            notifyDataSetChanged();
            // getAdapterPosition returns -1 (NO_POSITION) while the holder's position is pending.
            // In that case the tap is stored but not reported.
            if (selectedPosition > -1) {
                listenerRef.get().onCategorySelected(selectedPosition);
            }
        }
    }
}
