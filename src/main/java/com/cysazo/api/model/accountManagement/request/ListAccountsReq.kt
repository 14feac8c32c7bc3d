/*
 * Collects the inputs for the "la" list-accounts call and copies them into a UniversalSDKRequest
 * each time requestParameters is read. It reports listAccountsFailed as its default error.
 */
package com.cysazo.api.model.accountManagement.request

import androidx.compose.foundation.s1_2

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class ListAccountsReq {

	var accountFlag: String? = null
	var aadharrConsent: String? = null
	var ifsc: String? = null
	var accountNumber: String? = null
	var linkType: String? = null
	var payerName: String? = null
	var accountProvider: String? = null
	var payerVa: String? = null
	var seqNo: String? = null

	var apiPath: String = "la"

	var defaultError: UniversalSDKException = UniversalSDKException.listAccountsFailed

	val requestParameters: UniversalSDKRequest
		get() {
			val universalRequest =
				PluginConfig.createUniversalRequest()

			// Aadhaar consent is set only when non-empty, so null and "" both leave it off the
			// request.
			if (!aadharrConsent.isNullOrEmpty()) {
				universalRequest.setAadhaarConsent(aadharrConsent)
			}
			universalRequest.setLinkType(linkType)
			universalRequest.setPayerName(payerName)
			universalRequest.setAccountProvider(accountProvider)
			universalRequest.setPayerVa(payerVa)
			// A null or empty seqNo falls back to s1_2.k(), while a caller-set value such as "7"
			// is sent unchanged.
			universalRequest.setSeqNo(if (seqNo.isNullOrEmpty()) {
				s1_2.k()
			} else {
				seqNo
			})
			universalRequest.setAccountFlag(accountFlag)
			return universalRequest
		}
}
