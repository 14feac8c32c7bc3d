/*
 * A base class with a mutable selection flag, which defaults to false.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

open class AppointmentData(
    var isSelected: Boolean = false
)
