/*
 * Creates the Bindable that MultiTypeAdapter stores in each newly created row holder.
 */
package app.recycler;

import android.view.ViewGroup;

import app.binding.Bindable;

public interface ViewHolderFactory<Type extends Object> {
	public Bindable<Type> createView(ViewGroup parent);
}
