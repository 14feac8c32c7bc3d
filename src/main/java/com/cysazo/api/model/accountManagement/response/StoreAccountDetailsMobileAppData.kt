/*
 * Stores the response message as result and returns the same instance without reading the payload
 * into any field.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class StoreAccountDetailsMobileAppData constructor(
    var result: String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData? {
        // message must be non-null, because !! throws otherwise, and result is set before the
        // payload is checked.
        result = upisdkResponse.message!!
        if (upisdkResponse.mobileAppData != null) {
            upisdkResponse.response == "0"
        }
        return this
    }
}
