/*
 * Scheduling result whose JSON key ticketId maps to the nullable id.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.google.gson.annotations.SerializedName

data class ScheduledAppointmentData (
   @SerializedName("ticketId") val id: String?
)
