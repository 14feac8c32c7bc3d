package app.events.storage

import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import io.reactivex.internal.operators.completable.CompletableFromCallable as d_2
import io.reactivex.internal.operators.single.SingleCreate as a_2

interface PixelEventDao {
    /**
     * All stored events, newest timestamp first.
     */
    fun getAll(): a_2<List<OnePixelEvent>>

    /**
     * Existing ids are replaced rather than rejected.
     */
    fun insertAll(vararg events: OnePixelEvent): d_2

    fun delete(event: OnePixelEvent): d_2

    fun updateRetryCount(eventId: Int, retryCount: String): d_2

    fun deleteById(eventId: String): d_2
}
