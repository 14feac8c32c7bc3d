/*
 * Contract for bindable items; bind does nothing unless an implementation overrides it.
 */
package app.binding;

import android.annotation.SuppressLint;

import java.io.Serializable;

public interface Bindable<Type> {
    void getView();

    @SuppressLint("NewApi")
    default void bind(Serializable data) {
    }
}
