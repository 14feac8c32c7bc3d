package com.dorvavo.app.helperPackages.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

object LifecycleDisposables {

    /**
     * Disposes provided [disposable] on [lifecycleOwner] destroy, or right away if the lifecycle has already been destroyed.
     *
     * @param disposable Disposable to dispose
     * @param lifecycleOwner Lifecycle Owner of lifecycle being observed
     */
    @JvmStatic
    fun disposeWhenDestroyed(disposable: Disposable, lifecycleOwner: LifecycleOwner) {
        // An observer added to an already destroyed lifecycle never receives ON_DESTROY, so
        // dispose immediately instead.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else {
            lifecycleOwner.lifecycle.addObserver(DisposeOnDestroyObserver(disposable))
        }
    }
}
