/*
 * Gson response body holding one status boolean.
 */
package com.dorvavo.app2.appUseCases.notification.models

import com.google.gson.annotations.SerializedName

data class FullscreenNotificationResponse(
    @SerializedName("status")
    val status : Boolean
)
