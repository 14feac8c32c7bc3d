/*
 * Collects the fields for a QR validation call and copies them onto a new UniversalSDKRequest each
 * time requestParameters is read.
 */
package com.cysazo.api.model.transaction.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ValidateQrGlobalReq {

    var seqNo: String? =null
    var virtualAddress: String? =null
    var qrPayload: String? =null
    var purposeCode: String? =null
    var note: String? =null
    var initiationMode: String? =null


    var apiPath: String = "validate-qr"
    var  defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured


    /**
     * Every field except seqNo is copied as is, including nulls.
     */
    val requestParameters: UniversalSDKRequest
        get() = PluginConfig.createUniversalRequest().also {
            // A null or empty seqNo is replaced by s1_2.k() on each read, so two reads can give
            // different values.
            it.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
            it.virtualAddress = virtualAddress
            it.qrPayload = qrPayload
            it.purposeCode = purposeCode
            it.note = note
            it.initiationMode = initiationMode
        }

}
