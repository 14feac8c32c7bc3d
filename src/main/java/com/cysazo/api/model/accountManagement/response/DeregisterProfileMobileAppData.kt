/*
 * Records the deregistration reply message as result without checking the response code; a null
 * message makes the !! throw.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class DeregisterProfileMobileAppData(
        var result: String="") : MobileAppData {
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message!!
        return this
    }

}
