/*
 * Holds a QRCodeDetails value given at construction. Parsing ignores the response and returns the
 * same instance, so qrdetails keeps whatever the constructor or a later assignment set.
 */
package com.cysazo.api.model.accountManagement.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.QRCodeDetails
import com.cysazo.network.response.UniversalSDKResponse

class QRDetailsMobileAppData constructor(
    var qrdetails: QRCodeDetails? = null
) : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData? {
        return this
    }

    override fun toString(): String {
        return "QRDetailsMobileAppData(qrdetails=$qrdetails)"
    }
}
