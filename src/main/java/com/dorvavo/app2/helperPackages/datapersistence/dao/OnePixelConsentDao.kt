/*
 * Room access to stored consent events: insert rows, read them all back for retry, then delete
 * them by a list of ids.
 */
package com.dorvavo.app2.helperPackages.datapersistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorvavo.app2.helperPackages.datapersistence.entities.ONE_PIXEL_CONSENT_EVENT
import com.dorvavo.app2.helperPackages.datapersistence.entities.OnePixelConsentEvent

@Dao
interface OnePixelConsentDao {

    /**
     * A second insert with an existing id overwrites the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event : OnePixelConsentEvent)

    @Query("select * from $ONE_PIXEL_CONSENT_EVENT")
    fun getOnePixelForRetry() : List<OnePixelConsentEvent>

    @Query("DELETE FROM $ONE_PIXEL_CONSENT_EVENT WHERE id IN (:ids)")
    fun deleteOnePixelEventsByIds(ids: List<String>)

    /**
     * Runs the same delete as the method above, under a different name.
     */
    @Query("DELETE FROM $ONE_PIXEL_CONSENT_EVENT WHERE id IN (:ids)")
    fun deleteEventsExceedingRetryLimit(ids: List<String>)

}
