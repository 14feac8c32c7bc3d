/*
 * Gson request body, serialised as a single enable boolean.
 */
package com.dorvavo.app2.appUseCases.notification.models

import com.google.gson.annotations.SerializedName

data class FullscreenNotificationRequest(
    @SerializedName("enable")
    val enable : Boolean
)
