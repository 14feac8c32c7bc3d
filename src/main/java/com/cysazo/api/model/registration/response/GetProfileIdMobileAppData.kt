/*
 * Stores the response message in result and returns this same instance without reading the
 * payload.
 */
package com.cysazo.api.model.registration.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class GetProfileIdMobileAppData(var result : String = "") : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData? {
        // Throws NullPointerException when the message is null.
        result = response.message!!
        if (response.mobileAppData != null && response.response == "0") {
        }
        return this
    }
}
