/*
 * Carries mandate execution totals as strings read by Gson, and Serializable lets whole instances
 * be passed through Java serialization.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and a key missing from
 * the JSON leaves its property as "".
 */
data class ExecutedMandates(
    @SerializedName("failure") var failure: String = "",
    @SerializedName("remainingMandates") var remainingMandates: String = "",
    @SerializedName("TotalExecuted") var totalExecuted: String = "",
    @SerializedName("TotalAmount") var totalAmount: String = "",
    @SerializedName("Success") var success: String = "",
    @SerializedName("TotalScheduledExecution") var totalScheduledExecution: String = ""
) : Serializable
