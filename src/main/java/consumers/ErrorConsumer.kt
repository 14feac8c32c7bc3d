package consumers

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/**
 * Hands an error that ends a stream (kind 3: sorting fetched transactions or the contact list's
 * search, 4: the request-money search) to RxJava's global handler.
 */
class ErrorConsumer(private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}
