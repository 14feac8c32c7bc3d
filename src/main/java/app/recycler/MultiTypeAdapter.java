/*
 * Maps each item's runtime class to a view type id through viewTypeIds, then uses that id to pick
 * an ItemBinder from viewFactories. That binder's factory creates the Bindable stored in each new
 * holder, and binding hands the item to that Bindable. Both maps must be filled before any items
 * are shown.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.Bindable;

import java.io.Serializable;
import java.util.HashMap;

public final class MultiTypeAdapter<Type extends Serializable> extends BindingListAdapter {

    public SparseArray<ItemBinder<? extends Type,? extends Type>> viewFactories;
    public HashMap viewTypeIds;

    @Override
    public int getItemViewType(int position) {
        // An item class missing from viewTypeIds yields null here, and unboxing it throws
        // NullPointerException.
        return (Integer) viewTypeIds.get(items.get(position).getClass());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Serializable item = (Serializable) items.get(i);
        Bindable binder = holder.binder;
        binder.bind(item);
        binder.getView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory factory = viewFactories.get(viewType).factory;
        Bindable binder = factory.createView(parent);
        binder.getView();
        ItemViewHolder item = new ItemViewHolder(null);
        item.binder = binder;

        return item;
    }
}
