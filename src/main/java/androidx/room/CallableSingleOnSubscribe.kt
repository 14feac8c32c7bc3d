package androidx.room

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.Callable

/** Runs a query's callable for each subscriber and hands its result on; a throw becomes the error. */
class CallableSingleOnSubscribe<T : Any>(val callable: Callable<T>) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        emitter.onSuccess(callable.call())
    }
}
