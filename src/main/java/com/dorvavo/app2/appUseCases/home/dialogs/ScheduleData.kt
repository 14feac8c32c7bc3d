/*
 * Immutable pair of a date and a time slot, both plain strings.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

data class ScheduleData(
    val date: String,
    val timeSlot: String,
)
