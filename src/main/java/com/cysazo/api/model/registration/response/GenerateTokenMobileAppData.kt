/*
 * Copies token-generation fields from a map-shaped response payload into this object's string
 * properties and stores the response message in result. The SerializedName annotations only affect
 * Gson; here the same keys are read by hand through a JSONObject built from the payload.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.annotations.SerializedName
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

data class GenerateTokenMobileAppData(
    @SerializedName("verification-data") var verificationData: String? = "",
    @SerializedName("channel") var channel: String? = "",
    @SerializedName("verified") var verified: String? = "",
    @SerializedName("servieProviderNum") var serviceProviderNum: String? = "",
    @SerializedName("to") var to: String? = "",
    @SerializedName("keyword") var keyword: String? = "",
    @SerializedName("priority") var priority: String? = "",
    @SerializedName("content") var content: String? = "",
    var result : String = ""
) : MobileAppData {
    /**
     * This holds the last parsed payload and is assigned before any read, as lateinit requires.
     */
    private lateinit var jsonObj: JSONObject

    /**
     * A missing key gives "" rather than null. A present JSON null becomes the text "null".
     */
    private fun checkIsExists(key : String, jsonObj: JSONObject) : String{
        return if(jsonObj.has(key))
            jsonObj.get(key).toString()
        else
            ""
    }

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData?
    {
        // This is set before the payload check, so it is filled even when there is no payload. A
        // null message becomes "null".
        result = response.message.toString()
        // Any payload whose text is non-empty is cast to Map, so any other type throws
        // ClassCastException.
        if (response.mobileAppData != null && response.mobileAppData.toString().isNotEmpty()) {
            val data = response.mobileAppData as Map<*, *>
            jsonObj = JSONObject(data)

            // Once a payload is parsed, every field is overwritten, and absent keys reset fields
            // to "".
            verificationData = checkIsExists("verification-data", jsonObj)
            channel = checkIsExists("channel", jsonObj)
            verified = checkIsExists("verified", jsonObj)
            serviceProviderNum = checkIsExists("servieProviderNum", jsonObj)
            to = checkIsExists("to", jsonObj)
            keyword = checkIsExists("keyword", jsonObj)
            priority = checkIsExists("priority", jsonObj)
            content = checkIsExists("content", jsonObj)
        }

        return this
    }
}
