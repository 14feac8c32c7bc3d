/*
 * Sets result to the reply message only when the response code is "0" and the data text equals
 * SUCCESS ignoring case. Otherwise result keeps its prior value.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class GenerateOTPMobileAppData(
        var result: String="") : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null
                && upisdkResponse.response == "0"
                && upisdkResponse.mobileAppData.toString().equals("SUCCESS", true)) {
            result = upisdkResponse.message!!
        }
        return this
    }

}
