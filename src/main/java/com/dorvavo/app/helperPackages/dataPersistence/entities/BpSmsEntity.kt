package com.dorvavo.app.helperPackages.dataPersistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An SMS read from the device and kept until it is synced: its inbox fields and its type. */
@Entity(tableName = "bp_sms_data")
data class BpSmsEntity(
    @PrimaryKey @ColumnInfo(name = "_id") var id: String?,
    @ColumnInfo(name = "address") var address: String?,
    @ColumnInfo(name = "body") var body: String?,
    @ColumnInfo(name = "date") var date: Long,
    @ColumnInfo(name = "read") var read: Int,
    @ColumnInfo(name = "seen") var seen: Int,
    @ColumnInfo(name = "type") var type: Int
)
