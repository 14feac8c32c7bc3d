/*
 * Handles a UPI sync response where only status 200 counts as success: it records an event and
 * stores 0 under IS_SYNCING_NEEDED in preferences. Any other status, 201 included, does nothing.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import prefs.PreferenceStore

object UpiSyncSuccessHandler : Function2<HashMap<String, Any>, Int, Unit> {
    override fun invoke(response: HashMap<String, Any>, statusCode: Int) {
        when (statusCode) {
            200 -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_SUCCESS, "UPI_SYNC_API"
                )
                PreferenceStore.getInstance().putInt(0, "IS_SYNCING_NEEDED")
            }

            else -> {}
        }
    }
}
