/*
 * Turns the reply to a VPA validation call into plain string fields that callers read after
 * parsing. getParsedMobileAppData acts only when the reply's response code is "0" and
 * mobileAppData is present. It then passes that payload's string form to splitValidateVPAResponse.
 * That method splits the text on commas and writes the text after each segment's first '=' into
 * the field whose key the segment starts with. Fields with no matching segment keep their previous
 * values, which start as empty strings.
 */
package com.cysazo.api.model.payment.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

class ValidateVPAMobileAppData : MobileAppData {
    /**
     * Holds the whole segment, key included, because it is matched by a substring test rather than
     * parsed at '='.
     */
    var result: String = ""
    var maskName: String = ""
    var type: String = ""
    var code: String = ""
    var upiNumber: String = ""
    var upiNumberVPA: String = ""
    var Mid: String = ""
    var Sid: String = ""
    var Tid: String = ""
    var verifiedMerchant: String = ""
    var MerchantGenre: String = ""
    var OnBoardingType: String = ""

    /**
     * Segments are not trimmed, so one that starts with a space matches no key and is dropped; a
     * value that itself contains a comma is cut at that comma.
     */
    private fun splitValidateVPAResponse(listMobileAppData: String) {

        val listMobileArray =
            listMobileAppData.split(",").toTypedArray()

        for (detail in listMobileArray) {
            // This test runs first, so any segment containing SUCCESS in any case goes to result
            // even if it starts with a known key, e.g. "code=success".
            if (detail.contains("SUCCESS", ignoreCase = true))
                result = detail
            else if (detail.startsWith("Mask Name=", ignoreCase = true)) {
                // indexOf gives -1 when there is no '=', so the substring starts at 0 and the
                // field gets the whole segment.
                val masName = detail.substring(detail.indexOf('=') + 1)
                maskName = masName
            }
            else if (detail.startsWith("type=", ignoreCase = true)) {
                val typ = detail.substring(detail.indexOf('=') + 1)
                type = typ
            }
            else if (detail.startsWith("code=", ignoreCase = true)) {
                val cod = detail.substring(detail.indexOf('=') + 1)
                code = cod
            }
            else if (detail.startsWith("upiNumber=", ignoreCase = true)) {
                val upiNo = detail.substring(detail.indexOf('=') + 1)
                upiNumber = upiNo
            }
            else if (detail.startsWith("upiNumberVpa=", ignoreCase = true)) {
                val upiNoVPA = detail.substring(detail.indexOf('=') + 1)
                upiNumberVPA = upiNoVPA
            }
            else if (detail.startsWith("verifiedMerchant", ignoreCase = true)) {
                val verifiedMerch = detail.substring(detail.indexOf('=') + 1)
                verifiedMerchant = verifiedMerch
            }
            else if (detail.startsWith("Mid", ignoreCase = true)) {
                val mid = detail.substring(detail.indexOf('=') + 1)
                Mid = mid
            }
            else if (detail.startsWith("Sid", ignoreCase = true)) {
                val sid = detail.substring(detail.indexOf('=') + 1)
                Sid = sid
            }
            else if (detail.startsWith("Tid", ignoreCase = true)) {
                val tid = detail.substring(detail.indexOf('=') + 1)
                Tid = tid
            }
            else if (detail.startsWith("MerchantGenre", ignoreCase = true)) {
                val merG = detail.substring(detail.indexOf('=') + 1)
                MerchantGenre = merG
            }
            else if (detail.startsWith("OnBoardingType", ignoreCase = true)) {
                val onBoard = detail.substring(detail.indexOf('=') + 1)
                OnBoardingType = onBoard
            }
        }
    }

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Any other code leaves every field untouched.
        if (upisdkResponse.response == "0") {
            if (upisdkResponse.mobileAppData != null)
                splitValidateVPAResponse(upisdkResponse.mobileAppData!!.toString())
        }
        // Returns the same instance whether or not parsing ran.
        return this
    }
}
