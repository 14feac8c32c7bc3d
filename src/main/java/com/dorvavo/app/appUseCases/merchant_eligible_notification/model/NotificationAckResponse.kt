/*
 * Gson model read from a JSON object with an integer status and a boolean success, each under a
 * key of the same name.
 */
package com.dorvavo.app.appUseCases.merchant_eligible_notification.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationAckResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("success")
    var success: Boolean
)
