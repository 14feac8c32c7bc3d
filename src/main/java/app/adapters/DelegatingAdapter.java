/*
 * Connects a list to a RecyclerView: the list supplies only the item count, and creating and
 * binding each row is handed to the ItemAdapter in binder.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemAdapter;

import java.util.List;

public final class DelegatingAdapter<T, H extends ViewHolder> extends RecyclerView.Adapter {
  public ItemAdapter<H> binder;
  public List<T> items;

  @Override
  public final int getItemCount() {
    // items must be set before the RecyclerView first asks for a count, since a null list fails
    // here.
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ViewHolder holder = (ViewHolder) viewHolder;
    ItemAdapter<H> item = binder;
    // With no binder, binding is skipped and the row keeps whatever it showed before.
    if (item != null && holder != null) {
      ((ItemAdapter) item).bind(holder, position);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentview, int viewType) {
    ItemAdapter item = binder;
    // Without a binder no holder is created and null is returned.
    return item != null ? item.create(parentview, viewType) : null;
  }
}
