package com.dorvavo.app.helperPackages.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable as j_2
import io.reactivex.disposables.Disposable as c_2

/**
 * Class for disposing off resources when lifecycle owner gets destroyed
 */
class DisposeOnDestroyObserver(disposable: j_2) : LifecycleObserver {

    @JvmField
    val disposable: c_2 = disposable

    /**
     * Disposes the held disposable
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        // Called on ON_DESTROY, so the disposable lives exactly as long as its lifecycle owner.
        disposable.dispose()
    }
}
