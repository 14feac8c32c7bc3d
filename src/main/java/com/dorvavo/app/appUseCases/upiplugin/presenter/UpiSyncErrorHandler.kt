/*
 * Records a failed UPI sync as a tracking event with the error's message and code; nothing is
 * delivered to any view or callback.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import app.state.Status
import app.state.UpiPluginBridge
import api.response.ApiError

object UpiSyncErrorHandler : Function1<ApiError, Unit> {
    override fun invoke(error: ApiError) {
        UpiPluginBridge.instance.trackEvent(
            Status.STATUS_FAILED, "UPI_SYNC_API",
            extras = mapOf("error" to { error.message },
                "error_code" to { "${error.code}" })
        )
    }
}
