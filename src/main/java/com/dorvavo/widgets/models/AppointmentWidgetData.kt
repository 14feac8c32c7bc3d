/*
 * Carries only the deep link of an appointment widget, read from "deeplink".
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class AppointmentWidgetData(
    @SerializedName("deeplink") val deeplink: String?
)
