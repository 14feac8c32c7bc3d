/*
 * Starts UPI plugin network calls and reports how they end. Each call first tracks an initiate
 * event, then subscribes to the service call with a success handler and an error handler. These
 * track a success or failed event and, where a view is given, deliver an Outcome to it together
 * with the web callback. Device binding retries itself on failure. The companion holds static
 * entry points and a JSON-to-map helper.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app.helperPackages.networking.getUpiPluginService
import com.dorvavo.app.helperPackages.networking.subscribeWithCallbacks
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.cysazo.manager.manager.UniversalSDKFactory
import org.json.JSONObject
import app.result2.Outcome
import app.state.Status
import app.state.UpiPluginBridge
import java.util.HashMap

/**
 * The view is also read by the mandate update callbacks, which deliver through presenter.view.
 */
class UpiPluginPresenter(val view: UpiResultView) {

    fun delinkUser(profileId: String, callback: TPAPWebCallback) {
        UpiPluginBridge.instance.trackEvent(
            status = Status.STATUS_INITIATE,
            eventName = "",
            attributeName = "DELINK_USER"
        )

        getUpiPluginService()
            .delinkUser(profileId)
            .subscribeWithCallbacks({ response, code ->
                if (code == 200 || code == 201)
                    // Reached only for 200 or 201; any other code ends without an event or a
                    // delivery.
                    UpiPluginBridge.instance.trackEvent(
                        status = Status.STATUS_SUCCESS,
                        eventName = "",
                        attributeName = "DELINK_USER"
                    ).also {
                        view.deliver(Outcome.Success(response), callback)
                    }
            }, { error ->
                UpiPluginBridge.instance.trackEvent(
                    status = Status.STATUS_FAILED,
                    eventName = "",
                    attributeName = "DELINK_USER",
                    extras = mapOf("error" to { error.message }, "error_code" to { "${error.code}" })
                )

                // Every error is delivered, whatever its code.
                view.deliver(Outcome.Error(error), callback)
            })
    }

    /**
     * retryCount caps the attempts: a call with 3 can make at most three requests, at counts 3, 2
     * and then 1. A call with 0 or less does nothing, not even the initiate event.
     */
    fun updateDeviceBinding(retryCount: Int, request: Map<String, String>) {
        if (retryCount <= 0) return

        UpiPluginBridge.instance.trackEvent(
            status = Status.STATUS_INITIATE,
            eventName = "UPDATE_DEVICE_BINDING"
        )

        // Success goes to DeviceBindingSuccessCallback, which has no view to notify, so neither
        // outcome is reported back to the caller.
        getUpiPluginService()
            .updateDeviceBinding(request)
            .subscribeWithCallbacks(DeviceBindingSuccessCallback, { error ->
                UpiPluginBridge.instance.trackEvent(
                    status = Status.STATUS_FAILED,
                    eventName = "UPDATE_DEVICE_BINDING",
                    extras = mapOf(
                        "error" to { error.message },
                        "error_code" to { "${error.code}" },
                        "retry_count" to { "$retryCount" }
                    )
                )
                // Retry with one attempt less while the SDK still reports a device binding
                if (UniversalSDKFactory.deviceBindingStatus())
                    // If the SDK check returns false, the chain stops after this failure event
                    // even when attempts remain.
                    updateDeviceBinding(retryCount - 1, request)
            })
    }

    companion object {
        @JvmStatic
        fun fetchAddedBankAccounts(view: UpiResultView, callback: TPAPWebCallback, reclaimStatus: Boolean): Unit {
            UpiPluginBridge.instance.trackEvent(
                status = Status.STATUS_INITIATE,
                eventName = "FETCH_ADDED_BANK_ACCOUNT"
            )

            getUpiPluginService().fetchAddedBankAccount()
                .subscribeWithCallbacks({ response, code ->
                    if (code == 200)
                        UpiPluginBridge.instance.trackEvent(
                            status = Status.STATUS_SUCCESS,
                            eventName = "FETCH_ADDED_BANK_ACCOUNT",
                            extras = mapOf("reclaimStatus" to reclaimStatus)
                        ).also {
                            // put changes the response map itself; when the response is null, the
                            // flag is skipped and Outcome.Success carries null.
                            response?.put("reclaimStatus", reclaimStatus)
                            view.deliver(Outcome.Success(response), callback)
                        }
                }, { error ->
                    UpiPluginBridge.instance.trackEvent(
                        status = Status.STATUS_FAILED,
                        eventName = "FETCH_ADDED_BANK_ACCOUNT",
                        extras = mapOf("error" to { error.message }, "error_code" to { "${error.code}" })
                    )

                    view.deliver(Outcome.Error(error), callback)
                })
        }

        @JvmStatic
        fun resyncUser() {
            val params = hashMapOf("identifier" to "PROFILE")
            UpiPluginBridge.instance.trackEvent(
                status = Status.STATUS_INITIATE,
                eventName = "UPI_SYNC_API"
            )

            getUpiPluginService().reSyncUser(params)
                .subscribeWithCallbacks(UpiSyncSuccessHandler, UpiSyncErrorHandler)
        }

        @JvmStatic
        fun jsonToMap(
            jsonData: JSONObject?,
        ): HashMap<String, Any> {
            val map: HashMap<String, Any> = HashMap()
            val iterator: Iterator<String>? = jsonData?.keys()
            while (iterator != null && iterator.hasNext()) {
                val key = iterator.next()
                val value = jsonData?.get(key)
                // JSONObject.get returns JSONObject.NULL for a JSON null rather than Kotlin null,
                // and jsonData is non-null once iterator is, so the cast to Any holds.
                map[key] = value as Any
            }
            return map
        }
    }

}
