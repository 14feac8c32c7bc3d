package androidx.room

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.Disposables

/**
 * Emits TableChangeSignal.VALUE once on subscription and again each time one of the tables changes, until the
 * subscriber cancels; then its observer is taken off the database's invalidation tracker.
 */
class TableChangeOnSubscribe(val database: RoomDatabase, val tableNames: Array<String>) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val observer = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                if (!emitter.isCancelled) {
                    emitter.onNext(TableChangeSignal.VALUE)
                }
            }
        }
        if (!emitter.isCancelled) {
            database.invalidationTracker.addObserver(observer)
            emitter.setDisposable(Disposables.fromAction { database.invalidationTracker.removeObserver(observer) })
        }
        if (!emitter.isCancelled) {
            emitter.onNext(TableChangeSignal.VALUE)
        }
    }
}
