/*
 * Runs after a device-binding update response: on code 200 it records a success event and then
 * resets two stored preferences.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import okhttp3.ResponseBody
import prefs.PreferenceStore
import app.state.Status
import app.state.UpiPluginBridge

object DeviceBindingSuccessCallback : (ResponseBody, Int) -> Unit {
    override fun invoke(response: ResponseBody, responseCode: Int) {
        if (responseCode == 200)
            UpiPluginBridge.instance.trackEvent(
                status = Status.STATUS_SUCCESS,
                eventName = "UPDATE_DEVICE_BINDING"
            ).also {
                // The stored reference id is cleared and the sync status set to true only inside
                // the 200 branch, after the event is tracked.
                PreferenceStore.getInstance()
                    .putString("DEVICE_BINDING_REF_ID", "")
                PreferenceStore.getInstance()
                    .putBoolean("SYNC_DEVICE_BINDING_STATUS", true)
            }
    }
}
