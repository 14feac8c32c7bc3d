/*
 * Fills penndingRequests from details.pending of a successful SDK response. Gson maps each entry
 * to a PendingTransaction, and the method returns this same instance.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.PendingTransaction
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class PendingRequestsMobileAppData : MobileAppData {

    var penndingRequests: ArrayList<PendingTransaction> = ArrayList<PendingTransaction>()
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // Only response "0" with non-null, non-empty data is parsed; other responses leave the
        // list unchanged.
        if (response.response == "0" && response.mobileAppData != null && response.mobileAppData.toString() != "") {
            // Throws a ClassCastException unless the data is a Map.
            val jsonObject: JSONObject = JSONObject(response.mobileAppData as Map<*, *>)
            // A String value for details is skipped, so no cast is attempted; a missing details
            // key makes get throw.
            if (jsonObject.get("details") !is String) {
                val details: JSONObject = jsonObject.get("details") as JSONObject
                if (details.has("pending")) {
                    val pendingObj = details["pending"]
                    var jsonArray: JSONArray? = null
                    // One object adds one entry and an array of n objects adds n entries. New
                    // entries follow any earlier ones because the list is never cleared.
                    if (pendingObj is JSONObject) {

                        val gson = Gson()
                        val obj = gson.fromJson(pendingObj.toString(), PendingTransaction::class.java) as PendingTransaction
                        penndingRequests.add(obj)

                    } else if (pendingObj is JSONArray) {
                        jsonArray = pendingObj
                        val count = jsonArray.length()
                        for (i in 0 until count) {
                            val obj = Gson().fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                PendingTransaction::class.java
                            ) as PendingTransaction

                            penndingRequests.add(obj)
                        }

                    }

                }
            }
        }

        return this
    }
}
