/*
 * Holds one allowed-credential entry, which Gson fills from the CredsAllowed* and dLength keys.
 */
package com.cysazo.network.response

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class AllowedCredentials {

    @SerializedName("CredsAllowedDType")
    var dtype: String? = null

    @SerializedName("CredsAllowedSubType")
    var subtype: String? = null

    @SerializedName("dLength")
    var dlength: String? = null

    @SerializedName("CredsAllowedType")
    var type: String? = null

    /**
     * Writes JSON under shorter keys than the SerializedName ones, so Gson would not map this
     * output back onto the fields. JSONObject.put drops null fields.
     */
    override fun toString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("subtype", subtype)
        jsonObject.put("dlength", dlength)
        jsonObject.put("type", type)
        jsonObject.put("dtype", dtype)
        return jsonObject.toString()
    }
}
