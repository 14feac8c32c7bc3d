/*
 * Reads only the result string from a response's mobile app data. This happens when that data is
 * non-null and the response code equals "0", and result otherwise stays empty.
 */
package com.cysazo.api.model.centralMapper.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

class ManageUpiNumberData() : MobileAppData {

    var result: String = ""

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        if (upisdkResponse.mobileAppData != null) {
            if (upisdkResponse.response.equals("0")) {
                val jsonObj = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)
                if (jsonObj.has("result")) {
                    result = jsonObj.getString("result")
                }
            }
        }
        // The same instance is returned whether or not parsing ran.
        return this
    }


}
