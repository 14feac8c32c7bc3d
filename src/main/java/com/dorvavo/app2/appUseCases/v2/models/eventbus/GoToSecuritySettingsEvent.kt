/*
 * Event data holding one request code; equality and hashing follow that value.
 */
package com.dorvavo.app2.appUseCases.v2.models.eventbus

data class GoToSecuritySettingsEvent(val requestCode:Int)
