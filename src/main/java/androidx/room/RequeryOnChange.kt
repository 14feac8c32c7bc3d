package androidx.room

import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/** Maps each change signal of a live query to the query itself, so the query runs again. */
class RequeryOnChange<T>(val maybe: MaybeSource<T>) : Function<Any, MaybeSource<T>> {
    override fun apply(signal: Any): MaybeSource<T> = maybe
}
