package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.AutoCompleteEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter with per-class and global item click listeners; item updates are diffed through equals().
 *
 * @param <I>  the item type (model).
 * @param <VH> the {@link RecyclerView.ViewHolder}.
 */
public abstract class BindingListAdapter<VH extends RecyclerView.ViewHolder, I> extends AbstractListAdapter<VH, I> implements AutoCompleteEditText.a_2<I> {

    /**
     * Specifies whether the list should attempt to compute difference through
     * equals implementations for the models.
     */
    public final boolean diffEnabled;
    /**
     * The list passed to submitItems is kept as is, so later changes to it show up here.
     */
    public List<I> items = new ArrayList<>();
    /**
     * Click listeners keyed by the class of the clicked item.
     */
    public final HashMap listenersByType = new HashMap<Class<?>, carbon.widget.RecyclerView.b<I>>();
    /**
     * The click listener notified for every clicked item.
     */
    public carbon.widget.RecyclerView.b<I> itemClickListener;
    /**
     * Diff callback that compares the old and the new items.
     */
    public ListDiffCallback<I> diffCallback;

    public BindingListAdapter() {
        diffEnabled = true;
    }

    /**
     * Called when an item is clicked.
     *
     * @param position   the item position
     * @param childView the view
     */
    public final void dispatchItemClick(int position, View childView) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final I item = items.get(position);
        // The lookup uses the exact runtime class, so a listener registered for a superclass is
        // not found.
        final carbon.widget.RecyclerView.b<I> clickListener = (carbon.widget.RecyclerView.b<I>) listenersByType.get(item.getClass());
        if (clickListener != null) {
            // The per-class listener runs before the global one.
            clickListener.a(position, item);
        }
        if (itemClickListener != null) {
            itemClickListener.a(position, item);
        }
    }

    /**
     * Replaces the existing items with the new items.
     * Computes the difference if diffEnabled is set to true.
     *
     * @param newItems List of new items.
     */
    public final void submitItems(List<I> newItems) {
        if (!diffEnabled) {
            items = newItems;
            return;
        }
        if (diffCallback == null) {
            diffCallback = new ListDiffCallback<>();
        }
        diffCallback.oldItems = items;
        diffCallback.newItems = newItems;
        // The diff runs on the calling thread and compares the old list with the new one.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The items are swapped before dispatch so that the adapter's counts match the new list
        // when the updates arrive.
        items = newItems;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }

}
