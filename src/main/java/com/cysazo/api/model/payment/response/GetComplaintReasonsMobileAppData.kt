/*
 * Fills reasons from the details.reasons entry of a successful SDK response, which may be a single
 * object or an array of objects. Gson maps each entry to a ReasonCodes, and the method returns
 * this same instance.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ReasonCodes
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class GetComplaintReasonsMobileAppData : MobileAppData {

    var reasons: ArrayList<ReasonCodes> = ArrayList<ReasonCodes>()
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        // Success means response "0" with non-null, non-empty data; any other response leaves
        // reasons as it was.
        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData != null && upisdkResponse.mobileAppData.toString() != "") {

            val jsonObject = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

            // Throws if the details key is missing or its value is not a JSON object.
            val details: JSONObject = jsonObject.get("details") as JSONObject
            if (details.has("reasons")) {
                val reasonObj = details["reasons"]
                var jsonArray: JSONArray? = null
                // A lone object counts as one reason and an array of two gives two reasons. The
                // list is never cleared, so repeated calls append.
                if (reasonObj is JSONObject) {
                    val gson = Gson()
                    val obj = gson.fromJson(reasonObj.toString(), ReasonCodes::class.java) as ReasonCodes
                    reasons.add(obj)
                } else if (reasonObj is JSONArray) {
                    jsonArray = reasonObj
                    val count = jsonArray.length()
                    for (i in 0 until count) {
                        val obj = Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            ReasonCodes::class.java
                        ) as ReasonCodes

                        reasons.add(obj)
                    }

                }

            }

        }

        return this
    }
}
