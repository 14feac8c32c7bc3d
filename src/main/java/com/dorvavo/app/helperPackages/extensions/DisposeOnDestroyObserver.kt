package com.dorvavo.app.helperPackages.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

/**
 * Class for disposing off resources when lifecycle owner gets destroyed
 */
class DisposeOnDestroyObserver(disposable: Disposable) : LifecycleObserver {

    @JvmField
    val disposable: Disposable = disposable

    /**
     * Disposes the held disposable
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // Called on ON_DESTROY, so the disposable lives exactly as long as its lifecycle owner.
        disposable.dispose()
    }
}
