/*
 * Holds a server reply that Gson fills by its SerializedName keys, defaulting success to "false",
 * response to "-1" and errTitle to empty. parseMobileAppData copies a source reply into this
 * object. It first splits an optional title off message, then takes the source's fields, and hands
 * mobileAppData parsing to the given MobileAppData.
 */
package com.cysazo.network.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName
import com.cysazo.api.model.common.MobileAppData
import java.io.Serializable

@JsonIgnoreProperties
data class UniversalSDKResponse(
        @SerializedName("ct") var payload: String? = null,
        @SerializedName("Success") var success: String? = "false",
        @SerializedName("response") var response: String = "-1",
        @SerializedName("ActCode") var actCode: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("BankRRN") var bankRRN: String? = "",
        @SerializedName("UpiTranlogId") var UpiTranlogId: String? = null,
        @SerializedName("UserProfile") var userProfile: String? = null,
        @SerializedName("MobileAppData") var mobileAppData: Any? = null,
        @SerializedName("keysXmlPayload") var keysXmlPayload: String? = null,
        @SerializedName("SeqNo") var seqNo: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("mobile") var mobile: String? = null,
        @SerializedName("errTitle") var errTitle :String= ""
) : Serializable {

    /**
     * Because it is declared outside the primary constructor, the data-class equals, hashCode,
     * copy and toString ignore it.
     */
    var reqCode: String? = null
    private var TRAN_SUCCESS = "Transaction Successful"
    private var TRAN_FAILED = "Transaction Failed"
    /**
     * Stores a raw reply string as payload and sets success to null instead of the "false"
     * default.
     */
    constructor(response: String) : this(payload = response, success = null)


    fun <T : MobileAppData> parseMobileAppData(response: UniversalSDKResponse, mobileAppDataClass: T) {
        // A message may carry a title before the first '|'
        response.message?.let { msg ->
            if (msg.isNotEmpty()) {
                // split treats "|" literally, so "Timeout|Retry later" gives errTitle "Timeout"
                // and message "Retry later". Any parts after the second are dropped.
                val dataSplit: List<String> = msg.split("|")
                if (dataSplit.size > 1) {
                    errTitle = if (dataSplit[0].isNullOrEmpty()) {
                        // An empty title, as in "|Declined", falls back on success: a value that
                        // starts with "true" picks TRAN_SUCCESS, and anything else, including
                        // null, picks TRAN_FAILED.
                        if (response.success?.startsWith("true") == true) TRAN_SUCCESS else TRAN_FAILED
                    } else
                        dataSplit[0]
                    message = dataSplit[1]
                }else if(dataSplit.size == 1){
                    message = dataSplit[0]
                }
            }
        }
        // From here every listed field takes the source's value. ResponseBuilder passes the reply
        // itself as the source, so message keeps the text after the '|'. errTitle stays unchanged
        // when message has no '|'.
        payload = response.payload
        message = response.message
        success = response.success
        this.response = response.response
        bankRRN = response.bankRRN
        UpiTranlogId = response.UpiTranlogId
        userProfile = response.userProfile
        seqNo = response.seqNo
        // keysXmlPayload, status and mobile are not copied, so they keep this object's values,
        // while mobileAppData comes from mobileAppDataClass parsing the source.
        mobileAppData = mobileAppDataClass.getParsedMobileAppData(response)
        reqCode = response.reqCode
        actCode = response.actCode
    }

}
