package sources

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Emits the list it holds (kind 5: the fetched send-money transactions) as one item, then completes. */
class ListSource(private val items: List<*>, private val kind: Int) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        emitter.onNext(items)
        emitter.onComplete()
    }
}
