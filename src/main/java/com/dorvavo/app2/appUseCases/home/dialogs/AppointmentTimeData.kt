/*
 * Holds one appointment time slot; isSelected is not part of equals or hashCode.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

data class AppointmentTimeData(
    val timeSlot: String,
    val slot: String
) : AppointmentData()
