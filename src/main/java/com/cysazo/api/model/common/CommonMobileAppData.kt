/*
 * Turns a UniversalSDKResponse into one result string and stores it on this object, which
 * getParsedMobileAppData then returns for chaining.
 */
package com.cysazo.api.model.common

import com.cysazo.network.response.UniversalSDKResponse

class CommonMobileAppData : MobileAppData {
    var result: String = ""
    var upiLiteStatus: String = ""

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // The response code must be "0" and mobileAppData must be non-null with non-empty text to
        // be used; any other case uses message, and a null message becomes the text "null".
        result =
            (if (response.response == "0" && response.mobileAppData != null && response.mobileAppData?.toString() != "") {
                response.mobileAppData
            } else {
                response.message
            }).toString()
        return this
    }

    override fun toString(): String = "CommonMobileAppData(" +
            "result='$result', " +
            "upiLiteStatus='$upiLiteStatus'" +
            ")"
}
