/*
 * Sorts a response's mobile-app data into listKeysXml when it begins with an XML declaration, or
 * into errorMessage otherwise, and returns a copy made through Gson.
 */
package com.cysazo.api.model.registration.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse

data class ListKeysMobileAppData(

    var listKeysXml: String = "",

    var errorMessage: String = ""
) : MobileAppData {

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        // Throws a NullPointerException when mobileAppData is null, and the string is also written
        // back onto the response.
        upisdkResponse.keysXmlPayload = upisdkResponse.mobileAppData!!.toString()
        if (upisdkResponse.keysXmlPayload?.isNotEmpty() == true) {
            // The match is exact: "<?xml version..." fills listKeysXml, while " <?xml" with a
            // leading space lands in errorMessage.
            if (upisdkResponse.keysXmlPayload!!.startsWith("<?xml"))
                listKeysXml = upisdkResponse.keysXmlPayload!!
            else
                errorMessage = upisdkResponse.mobileAppData.toString()
        }
        // Returns a new instance rebuilt by Gson from this object's fields, not this object.
        return Gson().fromJson(Gson().toJson(this), ListKeysMobileAppData::class.java)
    }

    override fun toString(): String {
        return "{" +
                "listKeysXml='" + listKeysXml + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}'
    }
}
