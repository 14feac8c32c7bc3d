/*
 * Reads a response's mobile app data into a result string and a list of UPI number status entries.
 * Parsing runs only when that data is non-null and the response code equals "0". Otherwise the
 * object is returned with its empty defaults. The status value may arrive as a single object or as
 * an array, and both forms land in the same list.
 */
package com.cysazo.api.model.centralMapper.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.UpiNumberStatus
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class GetUpiNumberStatusData() : MobileAppData {

    var result: String = ""
    /**
     * Entries are appended, so parsing twice with one instance adds to the earlier entries.
     */
    var upiNumberStatusList: ArrayList<UpiNumberStatus> = ArrayList()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response.equals("0")) {
                // The data must be a Map; any other type fails the cast and throws.
                val jsonObj = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
                if (jsonObj.has("result")) {
                    result = jsonObj.getString("result")
                }
                if (jsonObj.has("upiNumberStatus")) {
                    // One object gives one entry. An array gives one entry per element, in order,
                    // so three elements give three entries. Any other value type adds nothing.
                    val dataObj = jsonObj.get("upiNumberStatus")
                    if (dataObj is JSONObject) {
                        val upiNumberStatus =
                            Gson().fromJson(dataObj.toString(), UpiNumberStatus::class.java) as UpiNumberStatus
                        upiNumberStatusList.add(upiNumberStatus)
                    } else if (dataObj is JSONArray) {
                        for (i in 0 until dataObj.length()) {
                            val upiNumberStatus = Gson().fromJson(
                                dataObj.getJSONObject(i).toString(),
                                UpiNumberStatus::class.java
                            ) as UpiNumberStatus
                            upiNumberStatusList.add(upiNumberStatus)
                        }
                    }
                }
            }
        }

        return this
    }
}
