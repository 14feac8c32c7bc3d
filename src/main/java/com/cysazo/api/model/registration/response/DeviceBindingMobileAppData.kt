/*
 * Reads a mobile number from a response payload that arrives as a map and stores it as a plain
 * decimal string, returning this same instance.
 */
package com.cysazo.api.model.registration.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

import java.math.BigDecimal

import org.json.JSONObject

data class DeviceBindingMobileAppData(var mobile : String = "" ) : MobileAppData {
    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData? {
        // Only a non-null, non-String payload is parsed; otherwise mobile keeps its current value.
        if (response.mobileAppData != null && response.mobileAppData is String == false)
        {
            var mapObj : Map<*, *> = response.mobileAppData as Map<*, *>
            val jsonObj = JSONObject(mapObj )
            if (jsonObj.has("mobile")) {
                val mobileValue = jsonObj.get("mobile")
                // Going through BigDecimal undoes numeric formatting, so a value parsed as 9.1E9
                // becomes "9100000000". A non-numeric value throws NumberFormatException.
                this.mobile = BigDecimal(mobileValue.toString()).toPlainString()
            }

        }
        return this
    }
}
