/*
 * Holds the filter and paging values for a transaction history query, and getRequestParameters
 * copies them into a new request from PluginConfig.
 */
package com.cysazo.api.model.payment.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class TransactionHistoryReq {
    var payerVa: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var limit: String? = null
    var offset: String? = null
    var seqNo: String? = null

    var apiPath: String = "get-transaction-history"
    var defaultError: UniversalSDKException = UniversalSDKException.transactionHistoryFailed

    fun getRequestParameters(): UniversalSDKRequest {
        val request = PluginConfig.createUniversalRequest()
        // Only seqNo gets a fallback: a null or empty value is replaced by s1_2.k(). The other
        // fields are set even when null, with no checks on the time or paging values.
        request.setSeqNo(this.seqNo?.ifEmpty { s1_2.k() }  ?: s1_2.k())
        request.setPayerVa(this.payerVa)
        request.setStartTime(this.startTime)
        request.setEndTime(this.endTime)
        request.setLimit(this.limit)
        request.setOffset(this.offset)
        return request
    }
}
