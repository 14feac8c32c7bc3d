// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy.model

/** One payment notification waiting in a batch to be read out or synced. */
data class NotificationBatchDataItem(
    val uuid: String?,
    val text: String?,
    val sticky: Boolean,
    val sticky_new: Boolean,
    val timestamp: Long,
    val sender: String?
)
