/*
 * Gson-mapped account provider record whose toString renders its values as a JSON string.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class Providers : Serializable {
    @SerializedName("account-provider")
    var accountProvider: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("iin")
    var iin: String? = null

    @SerializedName("reg-mob-format")
    var regMobFormat: String? = null

    @SerializedName("aadhar-otp")
    var aadharOTP: String? = null

    override fun toString(): String {
        val json = JSONObject()
        json.put("accountProvider", accountProvider)
        json.put("id", id)
        json.put("iin", iin)
        json.put("regMobFormat", regMobFormat)
        json.put("aadharOTP", aadharOTP)
        return json.toString()
    }
}
