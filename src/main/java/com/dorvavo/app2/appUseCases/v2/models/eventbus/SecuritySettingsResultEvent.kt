/*
 * Event data pairing a request code with a success flag, compared by value.
 */
package com.dorvavo.app2.appUseCases.v2.models.eventbus

data class SecuritySettingsResultEvent(val requestCode:Int, val isSuccess:Boolean)
