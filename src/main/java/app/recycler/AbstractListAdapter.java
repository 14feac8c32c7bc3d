package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter typed by its view holder and its item type.
 *
 * @param <VH> the {@link RecyclerView.ViewHolder}.
 * @param <I>  the item type.
 */
public abstract class AbstractListAdapter<VH extends RecyclerView.ViewHolder, I> extends RecyclerView.Adapter<VH> {

}
