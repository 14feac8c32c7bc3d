/*
 * Disposes the wrapped Rx disposable when the observed lifecycle reaches ON_DESTROY. It does
 * nothing until it is added with addObserver.
 */
package com.dorvavo.app2.helperPackages.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

class LifecycleAwareDisposable(private val disposable: Disposable) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        disposable.dispose()
    }
}
