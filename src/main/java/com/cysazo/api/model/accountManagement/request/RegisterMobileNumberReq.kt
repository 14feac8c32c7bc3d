/*
 * Holds the registration inputs and, on each read of requestParameters, copies them into a
 * UniversalSDKRequest marked with action flag "R" for the register-mobile path. Credentials go in
 * through exactly one of three routes, chosen in a fixed priority. Aadhaar OTP transaction details
 * are added only for UIDAI subtypes. Unlike the list requests, seqNo is passed through as it is,
 * with no fallback when null or empty.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class RegisterMobileNumberReq {

	var accountProvider: String? = null
	var ifsc: String? = null
	var accountNumber: String? = null
	var otp: String? = null
	var name: String? = null
	var atmpin: String? = null
	var va: String? = null
	var seqNo: String? = null
	var mpin: String? = null
	var nMpin: String? = null
	var aadhaar_otp: String? = null
	var aadhaarOtpTxnId: String? = null
	var aadhaarOtpTxnTs: String? = null
	var mmid: String? = null
	var accountType: String? = null
	var defaultDebit: String? = null
	var defaultCredit: String? = null
	var generateOtpSubtype: String? = null
	var card_cred_block: String? = null
	var cardDigits: String? = null
	var expiryDate: String? = null
	var note: String? = null

	var apiPath: String = "register-mobile"
	var defaultError: UniversalSDKException = UniversalSDKException.registerMobileFailed
	val requestParameters: UniversalSDKRequest
		get() {
			val universalRequest = PluginConfig.createUniversalRequest()
			universalRequest.setSeqNo(seqNo)
			universalRequest.setAccountProvider(accountProvider)
			universalRequest.setOtp(otp)
			universalRequest.setAccountNumber(accountNumber)
			universalRequest.setMpin(mpin)
			universalRequest.setAtmPin(atmpin)
			universalRequest.setVirtualAddress(va)
			universalRequest.setIfsc(ifsc)
			universalRequest.setNote(note)
			// A non-empty aadhaar_otp switches the type to FORMAT3 and wins even when
			// card_cred_block is also set. Otherwise a non-empty card_cred_block is used. Failing
			// both, cardDigits and expiryDate are sent, even if they are null.
			if (aadhaar_otp != null && !TextUtils.isEmpty(aadhaar_otp)) {
				universalRequest.setType("FORMAT3")
				universalRequest.setAadhaarNo(aadhaar_otp)
			} else if (card_cred_block != null && card_cred_block!!.isNotEmpty()) {
				universalRequest.setCardCredBlock(card_cred_block)
			} else {
				universalRequest.setCardDigits(cardDigits)
				universalRequest.setExpiryDate(expiryDate)
			}

			// The match is a case-sensitive substring test, so "BANK-UIDAI" and "UIDAI" pass but
			// "uidai" does not. A null subtype skips both transaction fields.
			if (generateOtpSubtype != null && (generateOtpSubtype!!.contains(
					"UIDAI",
					false
				) || generateOtpSubtype!!.contains("BANK-UIDAI", false))
			) {
				universalRequest.setAadhaarOtpTxnId(aadhaarOtpTxnId)
				universalRequest.setAadhaarOtpTxnTs(aadhaarOtpTxnTs)
			}

			universalRequest.setName(name)
			universalRequest.setAccountType(accountType)
			universalRequest.setDefaultDebit(defaultDebit)
			universalRequest.setDefaultCredit(defaultCredit)
			universalRequest.setActionflag("R")
			return universalRequest
		}

}
