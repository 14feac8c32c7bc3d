/*
 * Builds the list-block-upi request, which carries only a sequence number. Each read of
 * requestParameters calls PluginConfig.createUniversalRequest() again.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ListBlockUPIReq {
	var seqNo: String? = null
	var apiPath: String = "list-block-upi"
	var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured
	val requestParameters: UniversalSDKRequest
		get() {
			val universalRequest = PluginConfig.createUniversalRequest()
			// A null or empty seqNo falls back to s1_2.k().
			universalRequest.setSeqNo(if (seqNo.isNullOrEmpty()) s1_2.k() else seqNo)
			return universalRequest
		}
}
