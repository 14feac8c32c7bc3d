/*
 * Serializes the SDK init completion data to JSON with Gson and sends it to the page as the
 * existing-user success callback. Only onComplete is overridden here.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.gson.Gson

internal class ExistingUserSdkInitCallback constructor(
    private val handler: WebSupportHandler
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        Gson().toJson(data)
        WebSupportCallback.onExistingUserSDKInitialisedSuccess(handler.webView, Gson().toJson(data))
    }
}
