/*
 * On a successful SDK response, maps the details object to a Details with Gson and copies it into
 * flat string fields, then returns this instance. Otherwise every field keeps its empty default.
 */
package com.cysazo.api.model.payment.response

import com.google.gson.Gson
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.models.Details
import com.cysazo.network.response.UniversalSDKResponse
import org.json.JSONObject

class RaiseComplaintMobileAppData : MobileAppData {

    /**
     * Holds the string form of the Details object, not the raw JSON.
     */
    var details: String = ""
    var originalTxnPayerAccount: String = ""
    var originalTxnPayerva: String = ""
    var originalTxnRRN: String = ""
    var originalTxnPayerIFSC: String = ""
    var originalTxnDate: String = ""
    var originalTxnPayername: String = ""
    var originalTxnAmount: String = ""
    var originalTxnPayeeName: String = ""
    var originalTxnPayeeVa: String = ""
    var complaintRefNo: String = ""
    var originalTxnPayeeMcc: String = ""
    var originalTxnMessage: String = ""
    var originalTxnTxnId: String = ""
    override fun getParsedMobileAppData(upisdkResponse: UniversalSDKResponse): MobileAppData {

        if (upisdkResponse.response == "0" && upisdkResponse.mobileAppData != null && this.toString() != "") {

            // Throws a ClassCastException unless the data is a Map.
            val obj = JSONObject(upisdkResponse.mobileAppData as Map<*, *>)

            // Without a details key nothing is copied, and every field stays empty.
            if (obj.has("details")) {

                val jsonObject = obj["details"]
                // Throws a ClassCastException if details is not a JSON object.
                val jsonObject1: JSONObject = jsonObject as JSONObject

                val gson = Gson()
                val details = gson.fromJson(jsonObject1.toString(), Details::class.java) as Details
                this.details = details.toString()
                // Each copy throws a NullPointerException when its Details value is null. One
                // absent value therefore stops the parse, leaving earlier fields set and later
                // ones still empty.
                originalTxnPayerAccount = details.originalTxnPayerAccount!!
                originalTxnPayerva = details.originalTxnPayerva!!
                originalTxnRRN = details.originalTxnRrn!!
                originalTxnPayerIFSC = details.originalTxnPayerIfsc!!
                originalTxnDate = details.originalTxnDate!!
                originalTxnPayername = details.originalTxnPayerName!!
                originalTxnPayeeName = details.originalTxnPayeeName!!
                originalTxnAmount = details.originalTxnAmount!!
                complaintRefNo = details.complaintRefNo!!
                originalTxnPayeeVa = details.originalTxnPayeeva!!
                originalTxnPayeeMcc = details.originalTxnPayeeMcc!!
                originalTxnMessage = details.originalTxnMessage!!
                originalTxnTxnId = details.originalTxnTxnid!!
            }

        }
        return this
    }
}
