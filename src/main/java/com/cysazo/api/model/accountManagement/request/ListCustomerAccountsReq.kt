/*
 * Builds the list-customer-acc request from a virtual address and a sequence number, with
 * listAccountProvidersFailed as its default error.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ListCustomerAccountsReq {

	var va: String? = ""
	/**
	 * It defaults to "" rather than null, and the getter treats both the same way by sending
	 * s1_2.k() instead.
	 */
	var seqNo: String? = ""

	var apiPath: String = "list-customer-acc"

	var defaultError: UniversalSDKException = UniversalSDKException.listAccountProvidersFailed

	val requestParameters: UniversalSDKRequest
		get() {
			val universalRequest = PluginConfig.createUniversalRequest()
			universalRequest.setVirtualAddress(va)
			universalRequest.setSeqNo(if (seqNo.isNullOrEmpty()) {
				s1_2.k()
			} else {
				seqNo
			})
			return universalRequest
		}
}
