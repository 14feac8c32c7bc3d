/*
 * Turns the details that identify an account (provider, number, IFSC, virtual address, type and
 * name) into a remove-acc-details request, with invalidResponse as its default error.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class RemoveAccountReq {
	var accountNumber: String? = null
	var accountProvider: String? = null
	var ifsc: String? = null
	var virtualAddress: String? = null
	var seqNo: String? = null
	var accountType:String?=null
	var name:String?=null

	var apiPath: String = "remove-acc-details"

	var defaultError: UniversalSDKException = UniversalSDKException.invalidResponse

	val requestParameters: UniversalSDKRequest
		get() {
			val universalRequest = PluginConfig.createUniversalRequest()

			universalRequest.setAccountProvider(accountProvider)
			universalRequest.setAccountNumber(accountNumber)
			universalRequest.setIfsc(ifsc)
			universalRequest.setVirtualAddress(virtualAddress)
			universalRequest.setAccountType(accountType)
			universalRequest.setName(name)
			// Only seqNo gets a fallback: when null or empty it becomes s1_2.k(). Every other
			// field is passed through even when null.
			universalRequest.setSeqNo(
				if (seqNo.isNullOrEmpty()) {
					s1_2.k()
				} else {
					seqNo
				}
			)
			return universalRequest
		}
}
