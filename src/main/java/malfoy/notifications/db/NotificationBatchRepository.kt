/*
 * Suspending storage contract for notification batch items: save one, fetch a list, count as Int.
 */
package malfoy.notifications.db

import com.horcrux.malfoy.model.NotificationBatchDataItem

interface NotificationBatchRepository {
    suspend fun saveItem(item: NotificationBatchDataItem)
    suspend fun fetchBatch(): List<NotificationBatchDataItem>
    suspend fun countPending(): Int
}
