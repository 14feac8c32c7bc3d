/*
 * Copies the response message into details and returns the same instance.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class QRGeneratorMobileAppData : MobileAppData {
    var details: String = ""
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData? {
        // A null message keeps the previous details, which start as an empty string.
        if (response.message != null) {
            details = response.message!!
        }
        return this
    }
}
