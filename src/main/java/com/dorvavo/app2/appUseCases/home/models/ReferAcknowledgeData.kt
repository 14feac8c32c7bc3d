/*
 * Acknowledges a notification by id under notification_id; status defaults to 1 when omitted.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class ReferAcknowledgeData(
    @SerializedName("notification_id") val notifId: Long,
    @SerializedName("status") val status: Int = 1
)
