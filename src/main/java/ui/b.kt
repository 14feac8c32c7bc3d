package ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A set of subscriptions that are disposed of together: c adds one, d disposes of all of them
 * (and of any added afterwards).
 */
class b {
    private val disposables = CompositeDisposable()

    fun c(disposable: Disposable): Boolean = disposables.add(disposable)

    fun d() = disposables.dispose()
}
