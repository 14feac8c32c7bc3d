/*
 * Turns a UniversalSDKResponse into blocked-VPA data. A String payload becomes result. When
 * response is "0", the "details" entry of a map payload is read with org.json and mapped to
 * BlockedVPA objects with Gson. The same instance is filled and returned.
 */
package com.cysazo.api.model.accountManagement.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.BlockedVPA
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONArray
import org.json.JSONObject

class ListBlockUPIMobileAppData : MobileAppData {
    var blockUPI: ArrayList<BlockedVPA>? = null
    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // A null payload leaves result and blockUPI unchanged.
        if (upisdkResponse.mobileAppData == null) {
        } else if (upisdkResponse.mobileAppData is String) {
            this.result = upisdkResponse.mobileAppData.toString()
        } else if (upisdkResponse.response == "0") {
            val jsonObject = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
            if (jsonObject.has("details")) {
                if (jsonObject.get("details") is JSONObject) {
                    val blockedVPA =
                        Gson().fromJson(
                            (jsonObject.get("details") as JSONObject).toString(),
                            BlockedVPA::class.java
                        ) as BlockedVPA
                    // A single details object is appended to blockUPI.
                    // A fresh instance starts with null, so a new list is made first.
                    val list = this.blockUPI ?: ArrayList<BlockedVPA>().also { this.blockUPI = it }
                    if (list != null) {
                        list.add(blockedVPA)
                    }
                } else {
                    // Any details value that is not an object must be an array, or this cast
                    // throws. The array replaces blockUPI and drops earlier entries, while the
                    // object branch appends: two calls with one object each leave two entries, but
                    // a three-element array leaves exactly three.
                    val jsonArray = jsonObject.get("details") as JSONArray
                    this.blockUPI = ArrayList()
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        val item = jsonArray.getJSONObject(i)
                        val blockedVPA =
                            Gson().fromJson(item?.toString(), BlockedVPA::class.java) as BlockedVPA
                        val list = this.blockUPI
                        if (list != null) {
                            list.add(blockedVPA)
                        }
                    }
                }
            }
        }
        return this
    }
}
