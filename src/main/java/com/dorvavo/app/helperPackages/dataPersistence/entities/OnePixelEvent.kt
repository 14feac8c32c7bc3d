package com.dorvavo.app.helperPackages.dataPersistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An analytics event kept until the pixel endpoint takes it: its JSON and its send attempts. */
@Entity(tableName = "one_pixel_events")
data class OnePixelEvent(
    @PrimaryKey @ColumnInfo(name = "id") var id: String?,
    @ColumnInfo(name = "event_data") var eventData: String?,
    @ColumnInfo(name = "retry_count") var retryCount: Int,
    @ColumnInfo(name = "timestamp") var timestamp: Long
)
