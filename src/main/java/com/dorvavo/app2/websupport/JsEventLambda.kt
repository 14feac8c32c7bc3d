/*
 * Records an analytics event when invoked and ignores the Int argument. Optional JSON params are
 * converted to a map through Gson.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.google.gson.Gson
import org.json.JSONObject

internal class JsEventLambda(
    private val eventParams: JSONObject?,
    private val event: String
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        AnalyticsManager.recordEventWithParams(
            event,
            eventParams?.let { Gson().fromJson(eventParams.toString(), HashMap::class.java) as HashMap<String, Any?> }
        )
    }
}
