/*
 * Reads a response's mobile app data into a result string and a list of UPI number entries.
 * Parsing runs only when that data is non-null and the response code equals "0". Otherwise the
 * defaults remain. The list value may be a single object or an array, and both forms add entries
 * to the same list.
 */
package com.cysazo.api.model.centralMapper.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ListUpiNumber
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListUpiNumberData() : MobileAppData {

    var result: String = ""
    /**
     * Parsing appends to this list, so reusing the instance keeps entries from earlier parses.
     */
    var upiNumberList: ArrayList<ListUpiNumber> = ArrayList()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response.equals("0")) {
                // A non-Map payload fails this cast and throws.
                val jsonObj = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
                if (jsonObj.has("result")) {
                    result = jsonObj.getString("result")
                }
                if (jsonObj.has("upiNumberList")) {
                    val dataObj = jsonObj.get("upiNumberList")
                    // A lone object becomes a single entry, and an array adds each element in
                    // order. Values of any other type are ignored.
                    if (dataObj is JSONObject) {
                        val upiNumberStatus =
                            Gson().fromJson(dataObj.toString(), ListUpiNumber::class.java) as ListUpiNumber
                        upiNumberList.add(upiNumberStatus)
                    } else if (dataObj is JSONArray) {
                        for (i in 0 until dataObj.length()) {
                            val upiNumberListDetails = Gson().fromJson(
                                dataObj.getJSONObject(i).toString(),
                                ListUpiNumber::class.java
                            ) as ListUpiNumber
                            upiNumberList.add(upiNumberListDetails)
                        }
                    }
                }
            }
        }

        return this
    }


}
