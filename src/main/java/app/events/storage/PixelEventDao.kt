package app.events.storage

import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleCreate

interface PixelEventDao {
    /**
     * All stored events, newest timestamp first.
     */
    fun getAll(): SingleCreate<List<OnePixelEvent>>

    /**
     * Existing ids are replaced rather than rejected.
     */
    fun insertAll(vararg events: OnePixelEvent): CompletableFromCallable

    fun delete(event: OnePixelEvent): CompletableFromCallable

    fun updateRetryCount(eventId: Int, retryCount: String): CompletableFromCallable

    fun deleteById(eventId: String): CompletableFromCallable
}
