/*
 * Same shape as the primary binder: a BindingItem DataBinder whose bind rejects non-BindingItem
 * data with a ClassCastException before delegating.
 */
package app.binding;

import android.view.ViewGroup;

import java.io.Serializable;

public final class SecondaryDataBinder extends DataBinder<BindingItem> {
    public SecondaryDataBinder(ViewGroup parent, int designId) {
        super(parent, designId);
    }

    @Override
    public final void bind(Serializable data) {
        super.bind((BindingItem) data);
    }
}
