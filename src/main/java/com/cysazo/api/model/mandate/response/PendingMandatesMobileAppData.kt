/*
 * Parses a response of pending mandates into one Mandate, with separate lists of entries where the
 * user is payee and where the user is payer. The result starts as the server message. With code
 * "0" and a payload, a text node at details.mandate replaces result, and mandateStatus is left
 * untouched. An object node has each of its two arrays, when present, mapped entry by entry with
 * Gson onto MandateDetails. Unlike the list of all mandates, these entries are not given a userAs
 * tag, so the list each entry sits in is the only record of its role. The instance is returned for
 * the caller to read.
 */
package com.cysazo.api.model.mandate.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Mandate
import com.cysazo.models.MandateDetails
import com.cysazo.network.response.UniversalSDKResponse

import org.json.JSONArray
import org.json.JSONObject

class PendingMandatesMobileAppData : MobileAppData {
    var result = ""
    /**
     * This field starts as an empty Mandate, so callers get no null even when nothing is parsed.
     */
    var mandate: Mandate = Mandate()

    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {
        result = upisdkResponse.message.toString()

        // Any code other than "0" leaves the lists as they were on this instance.
        if (upisdkResponse.mobileAppData != null && upisdkResponse.response == "0") {
            val detailsNode =
                JSONObject(upisdkResponse.mobileAppData as Map<*, *>).get("details") as JSONObject
            if (detailsNode.has("mandate")) {
                val mandateNode = detailsNode.get("mandate")
                if (mandateNode is String) {
                    result = mandateNode.toString()
                } else {
                    val addressNode = mandateNode as JSONObject
                    // An absent key leaves that list untouched, and a present empty array sets an
                    // empty list.
                    if (addressNode.has("UserAsPayee")) {
                        val userAsPayeeNode = addressNode.get("UserAsPayee") as JSONArray
                        val mandateDetails = ArrayList<MandateDetails?>()
                        var i = 0
                        val count = userAsPayeeNode.length()
                        // For example, a count of 3 deserializes entries 0, 1 and 2 in order, so
                        // the list follows the server's order.
                        while (i < count) {
                            mandateDetails.add(
                                Gson().fromJson(
                                    userAsPayeeNode.getJSONObject(i).toString(),
                                    MandateDetails::class.java
                                ) as MandateDetails
                            )
                            i++
                        }
                        // The whole list is assigned, replacing any earlier list on this instance.
                        mandate.userAsPayee = mandateDetails
                    }
                    if (addressNode.has("UserAsPayer")) {
                        val userAsPayerNode = addressNode.get("UserAsPayer") as JSONArray
                        val mandateDetails = ArrayList<MandateDetails?>()
                        var i = 0
                        val count = userAsPayerNode.length()
                        while (i < count) {
                            mandateDetails.add(
                                Gson().fromJson(
                                    userAsPayerNode.getJSONObject(i).toString(),
                                    MandateDetails::class.java
                                ) as MandateDetails
                            )
                            i++
                        }
                        mandate.userAsPayer = mandateDetails
                    }
                }
            }
        }
        return this
    }
}
