package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.Bindable;

import java.util.Objects;

public final class ItemViewHolder<Type> extends RecyclerView.ViewHolder {

	/**
	 * Assigned after construction; the adapter binds items through it.
	 */
	public Bindable<Type> binder;

	public ItemViewHolder() {
		// always fails: there is no item view to hold
		super(Objects.requireNonNull((View) null));
	}

	public ItemViewHolder(View view) {
		super(view);
	}
	
}
