/*
 * Stores in result the response's mobile app data on success, or its message otherwise, and
 * returns this instance.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class CollectFromVpaMobileAppData : MobileAppData {
    var result: String = ""
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        result = upisdkResponse.message.toString()

        // For example, response "0" with data "abc" sets result to "abc", while response "1" keeps
        // the message.
        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData != null && upisdkResponse.mobileAppData.toString() != "") {
            result = upisdkResponse.mobileAppData.toString()
        }

        return this
    }
}
