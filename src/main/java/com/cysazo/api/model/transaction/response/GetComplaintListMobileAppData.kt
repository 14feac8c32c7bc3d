/*
 * Maps the details.complaintList array of a successful UniversalSDKResponse into ComplaintList
 * objects with Gson, and returns itself so complaintList can be read afterwards.
 */
package com.cysazo.api.model.transaction.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.ComplaintList
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

class GetComplaintListMobileAppData: MobileAppData{

    var complaintList = arrayListOf<ComplaintList>()

    @Suppress("UNCHECKED_CAST")
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        val mobileAppData = upisdkResponse.mobileAppData
        // Parsing needs code "0" and a non-null, non-String payload whose text is not empty;
        // otherwise the previous complaintList is kept.
        if ("0" == upisdkResponse.response && mobileAppData != null &&
            mobileAppData.toString() != "" && mobileAppData !is String) {
            // Reading details without a has check makes JSONObject.get throw JSONException when
            // the key is absent.
            val mobileAppDataDetails = (JSONObject(mobileAppData as Map<*, *>))["details"] as JSONObject
            if (mobileAppDataDetails.has("complaintList")){
                val complaintListJsonResArray = mobileAppDataDetails["complaintList"] as JSONArray
                // A fresh list replaces any earlier one, so only this response's complaints
                // remain.
                complaintList = arrayListOf<ComplaintList>()
                for (index in 0 until complaintListJsonResArray.length()){
                    val complaintListResObj = complaintListJsonResArray.getJSONObject(index)
                    val complaintDataObj = Gson().fromJson(complaintListResObj.toString(), ComplaintList::class.java) as ComplaintList
                    complaintList.add(complaintDataObj)
                }
            }
        }
        return this
    }
}
