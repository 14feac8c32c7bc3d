/*
 * Required callback date, start hour and end hour, all plain strings, with no format checks here.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class ScheduleAppointmentRequest (
   @SerializedName("callbackDate") val callbackDate: String,
   @SerializedName("callbackHourStart") val callbackStartHrs: String,
   @SerializedName("callbackHourEnd") val callbackEndHrs: String,
)
