/*
 * Copies the SDK response message into result and returns this same instance.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class CollectAuthMobileAppData : MobileAppData {

    var result: String = ""
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Throws a NullPointerException when the message is null.
        result = upisdkResponse.message!!

        if (upisdkResponse.response=="0"&&upisdkResponse.mobileAppData!=null&&upisdkResponse.mobileAppData.toString()!="");
        return this
    }
}
