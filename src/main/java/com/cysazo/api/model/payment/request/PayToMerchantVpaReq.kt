package com.cysazo.api.model.payment.request

import androidx.compose.foundation.s1_2
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

/** Request model for the merchant payment ("common-pay-request"), sent with the captured MPIN. */
open class PayToMerchantVpaReq {
    var mpin: String? = null

    fun getRequestParameters(): UniversalSDKRequest {
        val requestParams = PluginConfig.createUniversalRequest()
        requestParams.setMpin(mpin)
        requestParams.setSeqNo(s1_2.k())
        return requestParams
    }
}
