/*
 * Splits list item handling into creating a holder and binding an int item.
 */
package app.callback;

import android.view.ViewGroup;

import app.adapters.ViewHolder;

public interface ItemAdapter<T extends ViewHolder>{
    T create(ViewGroup parent, int viewType);
    void bind(T holder, int item);
}
