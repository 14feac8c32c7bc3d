package co.quarofen.offlineaadhaar;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Shared helpers: the cached main thread, and the child-view lookup of the view-binding classes.
 */
public final class ViewHelpers {
    /** The main thread, cached on first use. */
    public static Thread mainThread;

    /** The first view with this id below rootView (rootView itself excluded), or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
