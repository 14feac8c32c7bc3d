/*
 * Gson model with two nullable strings, written as delivered_timestamp and pn_id; both default to
 * null, and Gson leaves null fields out unless it is set to serialize nulls.
 */
package com.dorvavo.app.appUseCases.merchant_eligible_notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationAckRequest(
    @SerializedName("delivered_timestamp")
    val deliveredTimestamp: String? = null,
    @SerializedName("pn_id")
    val pnId: String? = null
)
