/*
 * Fills transactionhistory from details.transaction_list of a successful SDK response and returns
 * this instance. The entry may be a single object or an array, and Gson turns each object into a
 * TrnHistory.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.TrnHistory
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class TransactionHistoryMobileAppData : MobileAppData {

    var transactionhistory: ArrayList<TrnHistory> = ArrayList<TrnHistory>()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Any response other than "0" with non-null, non-empty data leaves the list unchanged.
        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData != null && upisdkResponse.mobileAppData.toString() != "") {

            val obj = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            val details = obj["details"]
            // Throws if details is missing or is not a JSON object; unlike the pending-requests
            // parser, a String value for details is not skipped.
            val jsonObj = details as JSONObject

            if (jsonObj.has("transaction_list")) {

                val transactionObj = jsonObj["transaction_list"]
                var jsonArray: JSONArray? = null
                // A single object adds one entry and an array of three adds three. The list is not
                // cleared between calls.
                if (transactionObj is JSONObject) {

                    val gson = Gson()
                    val obj = gson.fromJson(transactionObj.toString(), TrnHistory::class.java) as TrnHistory
                    transactionhistory.add(obj)

                } else if (transactionObj is JSONArray) {
                    jsonArray = transactionObj
                    val count = jsonArray.length()
                    for (i in 0 until count) {
                        val obj = Gson().fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            TrnHistory::class.java
                        ) as TrnHistory

                        transactionhistory.add(obj)
                    }

                }

            }
        }


        return this
    }


}
