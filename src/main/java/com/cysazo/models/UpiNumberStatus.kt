/*
 * Holds a UPI number's status, type and vpa as Gson-mapped nullable Strings.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class UpiNumberStatus {
    @SerializedName("upiNumber")
    var upiNumber: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("vpa")
    var vpa: String? = null

    /**
     * org.json's put with a null value removes the key, so null fields are left out, e.g. only
     * status set gives {"status":"..."}.
     */
    override fun toString(): String {
        val parent = JSONObject()
        parent.put("status", status)
        parent.put("upiNumber", upiNumber)
        parent.put("type", type)
        parent.put("vpa", vpa)
        return parent.toString()
    }
}
