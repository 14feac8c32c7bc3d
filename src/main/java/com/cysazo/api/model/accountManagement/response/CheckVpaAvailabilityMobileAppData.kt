/*
 * Captures a VPA availability reply as text. Result takes the mobile app data string when present,
 * whatever the response code, and keeps its prior value otherwise.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class CheckVpaAvailabilityMobileAppData : MobileAppData {
    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            result = upisdkResponse.mobileAppData.toString()
        }
        return this
    }

}
