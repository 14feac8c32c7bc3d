/*
 * Holds SMS sync settings that Gson fills from the JSON keys named in the annotations. Any key
 * missing from the JSON keeps the default shown here, so the batch size falls back to 100.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SmsSyncConfig : Serializable {
    @SerializedName("immediate_delta_days")
    var immediateDeltaDays: Int = 0

    @SerializedName("incremental_delta_days")
    var incrementalDeltaDays: Int = 0

    @SerializedName("daily_sms_sync")
    var isDailySyncEnabled: Boolean = false

    @SerializedName("chunk_size")
    var syncBatchSize: Int = 100
}
