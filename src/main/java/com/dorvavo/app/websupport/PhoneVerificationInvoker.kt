/*
 * Merges the fixed params into the received result map and sends it to the web view as a JSON
 * string with a success flag.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONObject

class PhoneVerificationInvoker(
    private val param: Map<String, String>,
    private val controller: WebSupportController
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val data = result as MutableMap<String, String>
        try {
            // putAll changes the received map itself, and values in param replace result values
            // with the same key. A result that is not a map fails at the cast above, outside this
            // try.
            data.putAll(param)
            val jsonStrValue = JSONObject(data).toString()
            WebSupportCallback.callbackPhoneVerificationInfo(
                controller.webView,
                true,
                jsonStrValue
            )
        } catch (e: Exception) {
            // Any exception while merging or building the JSON is reported as a failure with an
            // empty payload.
            WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, false, "")
        }
    }
}
