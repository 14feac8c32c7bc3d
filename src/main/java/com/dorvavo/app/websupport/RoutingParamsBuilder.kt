/*
 * Returns a JSON string of the shared analytics params plus the controller route's routing key.
 * wroute and wid are added only when they are valid text; the invoke argument is not read.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import org.json.JSONObject

class RoutingParamsBuilder(private val controller: WebSupportController) : (Any?) -> Any? {
    override fun invoke(amount: Any?): Any? {
        val params = HelperUtils.getAnalyticsParams()
        // route must be non-null here, or the !! throws before any JSON is built.
        params["routing_key"] = controller.route!!.routingKey
        if (StringUtils2.isValidText(controller.route?.wRoute)) {
            params["wroute"] = controller.route!!.wRoute
        }
        if (StringUtils2.isValidText(controller.route?.wid)) {
            params["wid"] = controller.route!!.wid
        }
        return JSONObject(params).toString()
    }
}
