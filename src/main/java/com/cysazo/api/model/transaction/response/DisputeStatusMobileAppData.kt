/*
 * Turns a UniversalSDKResponse into the response message plus a list of Dispute objects, and
 * returns the same instance so callers read result and disputeInfo after one
 * getParsedMobileAppData call. Entries come from details.Dispute, or from details.DisputeHist when
 * Dispute is absent, and each array item is mapped through Gson.
 */
package com.cysazo.api.model.transaction.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Dispute
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

class DisputeStatusMobileAppData: MobileAppData{

    var result: String = ""
    /**
     * Only ever appended to and never cleared, so parsing twice into one object keeps the first
     * call's entries ahead of the new ones.
     */
    var disputeInfo = ArrayList<Dispute>()

    @Suppress("UNCHECKED_CAST")
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        this.result = response.message.toString()
        val mobileAppData = response.mobileAppData
        // Only code "0" with a non-null, non-String payload is parsed; with any other code or
        // payload disputeInfo is left as it was, although result was already overwritten.
        if ("0" == response.response && mobileAppData != null && mobileAppData !is String) {
            val jsonObject = JSONObject(mobileAppData as Map<*, *>)
            if (jsonObject.has("details")) {
                val detailsObject = jsonObject["details"] as JSONObject
                val disputeArray = when {
                    detailsObject.has("Dispute") -> detailsObject["Dispute"] as JSONArray
                    detailsObject.has("DisputeHist") -> detailsObject["DisputeHist"] as JSONArray
                    else -> JSONArray()
                }
                if (disputeArray.length() > 0) {
                    for (count in 0 until disputeArray.length()) {
                        val disputeInfoJsonData = disputeArray.getJSONObject(count)
                        val disputeData = Gson().fromJson(disputeInfoJsonData.toString(), Dispute::class.java) as Dispute
                        disputeInfo.add(disputeData)
                    }
                }
            }
        }
        return this
    }
}
