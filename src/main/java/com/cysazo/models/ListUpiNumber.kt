/*
 * Holds one number entry read by Gson and prints it back as a JSON object string.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ListUpiNumber {

    @SerializedName("upiNumber")
    var upiNumber: String? = null
    @SerializedName("vpa")
    var vpa: String? = null
    @SerializedName("status")
    var status: String? = null


    /**
     * org.json's put removes a key when given null, so with only vpa set the output is just
     * {"vpa":"..."}.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("upiNumber", upiNumber)
        jsonObject.put("vpa", vpa)
        jsonObject.put("status", status)
        return jsonObject.toString()
    }


}
