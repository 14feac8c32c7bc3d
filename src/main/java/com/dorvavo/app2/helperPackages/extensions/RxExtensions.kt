package com.dorvavo.app2.helperPackages.extensions

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request on an IO thread and delivers its result on the main thread.
 */
fun <T> Single<T>.ioToMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Disposes the subscription when the owner's lifecycle is destroyed.
 */
fun Disposable.attachLifecycle(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(LifecycleAwareDisposable(this))
}
