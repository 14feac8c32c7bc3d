/*
 * Holds on-cleared listeners and calls each of them when dispatchOnCleared runs, which must be on
 * the main thread.
 */
package hilt.viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener;
import app.context.RetainedLifecycle;

import co.quarofen.offlineaadhaar.ViewHelpers;

import java.util.HashSet;

public final class MainThreadListeners implements RetainedLifecycle {
    public final HashSet<OnClearedListener> listeners = new HashSet<>();

    public final void dispatchOnCleared() {
        // Cache the main thread on first use.
        if (ViewHelpers.mainThread == null) {
            ViewHelpers.mainThread = Looper.getMainLooper().getThread();
        }
        // Called from any other thread, this throws before any listener runs. HashSet iteration
        // order decides the order in which listeners run.
        if (Thread.currentThread() != ViewHelpers.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
