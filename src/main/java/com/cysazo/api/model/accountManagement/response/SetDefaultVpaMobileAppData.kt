/*
 * Stores response text in result and returns the same instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class SetDefaultVpaMobileAppData : MobileAppData {
    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData? {
        // Uses the payload's toString in preference to message; if both are null, result becomes
        // the text "null", since toString is called on a null value.
        result =
            (if (upisdkResponse.mobileAppData != null) upisdkResponse.mobileAppData else upisdkResponse.message).toString()
        return this
    }
}
