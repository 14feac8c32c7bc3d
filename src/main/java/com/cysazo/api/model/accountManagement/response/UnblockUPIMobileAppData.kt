/*
 * Keeps the payload's string form in result and returns the same instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class UnblockUPIMobileAppData : MobileAppData {
    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData? {
        // With a null payload, result keeps its earlier value, which is empty on a fresh instance.
        if (upisdkResponse.mobileAppData != null) {
            result = upisdkResponse.mobileAppData.toString()
        }
        return this
    }
}
