/*
 * Parses a response that lists mandates into one Mandate, putting the entries into a payee list
 * and a payer list and tagging each entry with its role. The method first sets result to the
 * server message. Only a response code of "0" with a payload goes on to read details.mandate. A
 * string there becomes both result and the mandate status. An object there has its UserAsPayee and
 * UserAsPayer arrays mapped by Gson onto MandateDetails. The method returns the instance itself,
 * so callers read result and mandate from it after the call.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Mandate
import com.cysazo.models.MandateDetails
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

class GetAllMandatesMobileAppData : MobileAppData {
    var result = ""
    var mandate: Mandate = Mandate()

    override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
        // This message is the fallback result, and it is replaced only when the mandate node is
        // plain text.
        result = response.message.toString()

        // With any other code the payload is ignored, and mandate keeps whatever it held before on
        // this instance.
        if (response.mobileAppData != null && response.response == "0") {
            // The cast needs mobileAppData to be a Map, and org.json's get throws JSONException
            // when "details" is absent.
            val detailsNode = JSONObject(response.mobileAppData as Map<*, *>).get("details") as JSONObject
            if (detailsNode.has("mandate")) {
                val mandateNode = detailsNode.get("mandate")
                // A text node carries a status instead of records, so no lists are built.
                if (mandateNode is String) {
                    result = mandateNode.toString()
                    this.mandate.mandateStatus = result
                } else {
                    val addressNode = mandateNode as JSONObject
                    if (addressNode.has("UserAsPayee")) {
                        val userAsPayeeNode = addressNode.get("UserAsPayee") as JSONArray
                        val mandateDetails = ArrayList<MandateDetails?>()
                        var i = 0
                        val count = userAsPayeeNode.length()
                        while (i < count) {
                            val details = Gson().fromJson(
                                userAsPayeeNode.getJSONObject(i).toString(),
                                MandateDetails::class.java
                            ) as MandateDetails
                            // With this tag, consumers can merge both lists and still tell a payee
                            // entry from a payer entry.
                            details.userAs = "UserAsPayee"
                            mandateDetails.add(details)
                            i++
                        }
                        // The whole list is replaced here, and when the key is missing the earlier
                        // list on this instance stays.
                        mandate?.userAsPayee = mandateDetails
                    }
                    // For example, {"UserAsPayee":[a,b],"UserAsPayer":[]} gives two tagged payee
                    // entries and an empty payer list.
                    if (addressNode.has("UserAsPayer")) {
                        val userAsPayerNode = addressNode.get("UserAsPayer") as JSONArray
                        val mandateDetails = ArrayList<MandateDetails?>()
                        var i = 0
                        val count = userAsPayerNode.length()
                        while (i < count) {
                            val details = Gson().fromJson(
                                userAsPayerNode.getJSONObject(i).toString(),
                                MandateDetails::class.java
                            ) as MandateDetails
                            details.userAs = "UserAsPayer"
                            mandateDetails.add(details)
                            i++
                        }
                        mandate?.userAsPayer = mandateDetails
                    }
                }
            }
        }
        return this
    }
}
