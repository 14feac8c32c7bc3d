/*
 * Registers itself with the owner's lifecycle on construction and unregisters on ON_DESTROY;
 * overrides of onDestroy must call super to keep that removal.
 */
package com.dorvavo.app2.helperPackages.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class BasePresenter(val lifeCycleOwner: LifecycleOwner) : LifecycleObserver {

    init {
        lifeCycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        lifeCycleOwner.lifecycle.removeObserver(this)
    }
}
