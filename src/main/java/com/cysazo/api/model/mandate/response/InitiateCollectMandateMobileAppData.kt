/*
 * Builds the outcome of starting a collect mandate, and treats response codes "0" and "91" alike
 * as accepted. A string payload yields only the message, with mandate set to null. An object
 * payload has its details.mandate mapped whole onto Mandate by Gson.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Mandate
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

class InitiateCollectMandateMobileAppData : MobileAppData {
    var result = ""
    var mandate: Mandate? = Mandate()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()

        if (upisdkResponse.mobileAppData != null && (upisdkResponse.response == "0" || upisdkResponse.response == "91")) {
            // "SUCCESS" survives only when details.mandate is absent or is an object, and the text
            // branches below replace it.
            result = "SUCCESS"
            if (upisdkResponse.mobileAppData is String) {
                result = upisdkResponse.message.toString()
                // The null tells callers that no mandate object came back, as opposed to the empty
                // default.
                mandate = null
            } else {
                val detailsNode =
                    JSONObject(upisdkResponse.mobileAppData as Map<*, *>).get("details") as JSONObject
                if (detailsNode.has("mandate")) {
                    val mandateNode = detailsNode.get("mandate")

                    if (mandateNode is String) {
                        result = mandateNode.toString()
                    } else {
                        val addressNode = mandateNode as JSONObject

                        // The whole object is deserialized in one step, with no payee or payer
                        // split.
                        mandate = Gson().fromJson(addressNode.toString(), Mandate::class.java) as Mandate
                    }
                }
            }
        }
        return this
    }
}
