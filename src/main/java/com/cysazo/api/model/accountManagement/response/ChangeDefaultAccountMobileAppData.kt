/*
 * Turns a default-account change reply into one result string. It holds the reply message by
 * default, and the mobile app data text replaces it whenever that data is present.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class ChangeDefaultAccountMobileAppData(
        var result: String="") : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message!!
        if (upisdkResponse.mobileAppData != null) {
            upisdkResponse.mobileAppData.toString()
            result = upisdkResponse.mobileAppData.toString()
        }
        return this
    }


}
