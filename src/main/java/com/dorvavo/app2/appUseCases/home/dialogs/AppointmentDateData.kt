/*
 * Holds one appointment date that can be selected; isSelected is not part of equals or hashCode.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

data class AppointmentDateData(
    var weekName: String,
    val dayOfMonth: String,
    val date: String
) : AppointmentData()
