/*
 * Turns the mobile app data of a successful SDK response into a JSONObject, logs it, stores it in
 * result and returns this instance.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

class ValidateGlobalQrMobileAppData : MobileAppData {

    var result: JSONObject = JSONObject()
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        if (response.mobileAppData != null && response.response == "0") {
            if (response.mobileAppData != null && response.mobileAppData.toString() != "") {
                // Gson serializes the data and JSONObject parses it again, throwing if that text
                // is not a JSON object. If the checks fail, result stays empty.
                val json: JSONObject = JSONObject(Gson().toJson(response.mobileAppData))
                Logger.log("MobileAppData:: " + json)
                result = json
            }
        }

        return this

    }
}
