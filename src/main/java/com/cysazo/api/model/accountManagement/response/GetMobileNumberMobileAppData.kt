/*
 * Reads the message into result on every call, and takes the mobile number from the data text only
 * with response code "0" and data present.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class GetMobileNumberMobileAppData : MobileAppData {
    var result: String = ""
    var mobile: String = ""

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {

        result = response.message!!

        if (response.mobileAppData != null
                && response.response == "0") {

            mobile = response.mobileAppData.toString()

        }
        return this

    }

}
