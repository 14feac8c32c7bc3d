/*
 * Turns a status check response into a message in result. An object payload is mapped through Gson
 * onto StatusCheck, and its originalTxnMessage is used. A non-empty text payload is used as it is.
 * Otherwise the server message is used. The response code is not checked.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.StatusCheck
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONObject

class StatusCheckMobileAppData : MobileAppData {
    var result = ""
    var statusCheck: StatusCheck = StatusCheck()

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        var msg: String
        if (response.mobileAppData != null) {
            if (response.mobileAppData !is String) {
                val jsonObject = JSONObject(response.mobileAppData as Map<*, *>)
                // statusCheck is replaced only on this path. If originalTxnMessage is null,
                // Kotlin's toString gives the text "null".
                statusCheck = Gson().fromJson(jsonObject.toString(), StatusCheck::class.java) as StatusCheck
                msg = statusCheck.originalTxnMessage.toString()
            } else if (response.mobileAppData is String && response.mobileAppData
                    .toString().length > 0) {
                msg = response.mobileAppData as String
            } else {
                msg = response.message.toString()
            }
        } else {
            msg = response.message.toString()
        }
        result = msg
        return this
    }
}
