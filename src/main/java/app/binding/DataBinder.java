/*
 * Generic base binder that inflates the given layout for a parent and keeps the item passed to
 * bind in the public data field, cast to the binder's type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import carbon.BR;

import java.io.Serializable;

public class DataBinder<DataType> implements Bindable<DataType> {

    public DataType data;

    public DataBinder(ViewGroup parent, int designId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultValue = androidx.databinding.d_2.a;
        // With attachToRoot false the parent only supplies layout params, and the inflated view is
        // not added to it.
        inflater.inflate(designId, parent, false);
        // construction always ends with a NullPointerException
        throw null;
    }

    @Override
    public void bind(Serializable data) {
        // The cast is unchecked, so a value of another type is not caught here but only where data
        // is read as DataType.
        this.data = (DataType) data;
        int variableId = BR.data;
        // binding always ends with a NullPointerException
        throw null;
    }

    @Override
    public final void getView() {
    }
}
