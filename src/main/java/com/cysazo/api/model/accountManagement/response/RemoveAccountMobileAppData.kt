/*
 * Stores the response message as result and returns the same instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class RemoveAccountMobileAppData constructor(
    var result: String = ""
) : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData? {
        // message must be non-null here, because !! throws a NullPointerException otherwise.
        result = upisdkResponse.message!!
        return this
    }
}
