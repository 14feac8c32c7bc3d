package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff callback between an old and a new list of items.
 *
 * @param <T> the item type.
 */
public class ListDiffCallback<T> extends DiffUtil.Callback {

    /**
     * Both lists must be set before the diff runs; every callback below reads them directly.
     */
    public List<T> oldItems;
    public List<T> newItems;

    // items at both positions are equal()
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Throws NullPointerException if the old list holds null at this position.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    // items at both positions are the same instance
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares by reference, so equal but separately built items never match here.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }

    // size of the new list
    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    // size of the old list
    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }


}
