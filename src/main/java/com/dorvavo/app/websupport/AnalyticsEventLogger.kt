/*
 * Logs one analytics event per invocation and ignores the integer input; when parameters are
 * present, they are converted from JSON to a map before tracking.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.google.gson.Gson
import org.json.JSONObject

class AnalyticsEventLogger(
    private val event: String?,
    private val eventParams: JSONObject?
) : Function1<Int, Unit> {

    override fun invoke(input: Int) {
        if (eventParams == null) {
            BPAnalyticsHelper.getInstance().recordSimpleEvent(event)
            // An event without parameters is logged as a simple event
            return
        }
        // Gson turns the JSON text into a HashMap, so nested objects arrive as Gson's own map type
        // and a number such as 3 arrives as the Double 3.0.
        val map = Gson().fromJson(eventParams.toString(), HashMap::class.java)
        @Suppress("UNCHECKED_CAST") BPAnalyticsHelper.getInstance().trackEventWithNfcSupport(event, map as HashMap<String, Any>)
    }
}
