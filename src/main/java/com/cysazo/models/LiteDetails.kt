/*
 * Holds one account record read by Gson and prints it back as JSON under the same hyphenated keys.
 * Every property is non-null and starts as "", and Serializable lets an instance be passed whole
 * through Java serialization.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

class LiteDetails : Serializable {

    @SerializedName("upi-lite-lrn")
    var lrn: String = ""

    @SerializedName("account-number")
    var accountNumber: String = ""

    @SerializedName("account-ref-no")
    var accountRefNo: String = ""

    @SerializedName("ifsc")
    var ifsc: String = ""

    @SerializedName("va")
    var va: String = ""

    @SerializedName("account-provider")
    var accountProvider: String = ""

    @SerializedName("upi-lite-status")
    var upiLiteStatus: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("account-provider-name")
    var accountProviderName: String = ""

    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("upi-lite-lrn", lrn)
        jsonObject.put("account-number", accountNumber)
        jsonObject.put("account-ref-no", accountRefNo)
        jsonObject.put("ifsc", ifsc)
        jsonObject.put("va", va)
        jsonObject.put("account-provider", accountProvider)
        jsonObject.put("upi-lite-status", upiLiteStatus)
        jsonObject.put("status", status)
        jsonObject.put("account-provider-name", accountProviderName)
        return jsonObject.toString()
    }


}
