/*
 * Holds the inputs for a transaction status check and builds a fresh UniversalSDKRequest from them
 * each time requestParameters is read.
 */
package com.cysazo.api.model.transaction.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class CheckTransactionStatusReq {

    var seqNo: String? = null
    var umn: String? = null
    var oriTrnType: String? = null
    var oriSeqNo: String? = null
    var category: String? = null


    var apiPath: String = "check-txn-disput-status"
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured


    val requestParameters: UniversalSDKRequest
        get() = PluginConfig.createUniversalRequest().also {
            // A null or empty seqNo takes s1_2.k() on each read, and that value is never stored
            // back into seqNo.
            it.seqNo = if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo
            it.category = category
            it.umn = umn
            // The source property is spelled oriTrnType, but the request field is oriTxnType.
            it.oriTxnType = oriTrnType
            it.oriSeqNo = oriSeqNo
        }

}
