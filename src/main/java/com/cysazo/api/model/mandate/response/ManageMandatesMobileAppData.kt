/*
 * Parses a manage-mandate response. mandate stays null unless the code is "0" and details.mandate
 * is a JSON object, which Gson maps onto Mandate.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Mandate
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

class ManageMandatesMobileAppData : MobileAppData {
    var result = ""
    /**
     * This field is never reset, so a reused instance keeps the mandate from an earlier call.
     */
    var mandate: Mandate? = null

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null && response.response == "0") {
            if (response.mobileAppData.toString() != "") {
                val detailsNode =
                    JSONObject(response.mobileAppData as Map<*, *>).get("details") as JSONObject
                if (detailsNode.has("mandate")) {
                    val mandateNode = detailsNode.get("mandate")
                    // A text mandate node is skipped here and is not copied into result.
                    if (mandateNode is JSONObject) {
                        mandate = Gson().fromJson(mandateNode.toString(), Mandate::class.java) as Mandate
                    }
                }
            }
        }
        // The message is set last, so result holds it on every path.
        result = response.message.toString()

        return this
    }
}
