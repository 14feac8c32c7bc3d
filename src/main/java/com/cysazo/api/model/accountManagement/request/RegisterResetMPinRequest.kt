/*
 * Builds the same register-mobile request as the registration flow, sharing its apiPath and its
 * registerMobileFailed default error, but with action flag "P". The getter copies the fields into
 * a UniversalSDKRequest on each read. It picks one credential route by priority and adds Aadhaar
 * OTP transaction data only for UIDAI subtypes. Here mmid, defaultDebit and defaultCredit are
 * optional and are sent only when non-empty.
 */
package com.cysazo.api.model.accountManagement.request

import android.text.TextUtils

import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

import plugin.config.PluginConfig

class RegisterResetMPinRequest {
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
			val universalSDKRequest =
				PluginConfig.createUniversalRequest()
			universalSDKRequest.setSeqNo(seqNo)
			universalSDKRequest.setAccountProvider(accountProvider)
			universalSDKRequest.setOtp(otp)
			universalSDKRequest.setAccountNumber(accountNumber)
			universalSDKRequest.setMpin(mpin)
			universalSDKRequest.setAtmPin(atmpin)
			universalSDKRequest.setVirtualAddress(va)
			universalSDKRequest.setIfsc(ifsc)
			universalSDKRequest.setNote(note)
			// A non-empty aadhaar_otp takes precedence and sets the type to FORMAT3. A non-empty
			// card_cred_block is used next. Failing both, cardDigits and expiryDate are sent as
			// they are.
			if (aadhaar_otp != null && !TextUtils.isEmpty(aadhaar_otp)) {
				universalSDKRequest.setType("FORMAT3")
				universalSDKRequest.setAadhaarNo(aadhaar_otp)
			} else if (card_cred_block != null && card_cred_block!!.isNotEmpty()) {
				universalSDKRequest.setCardCredBlock(card_cred_block)
			} else {
				universalSDKRequest.setCardDigits(cardDigits)
				universalSDKRequest.setExpiryDate(expiryDate)
			}

			// This is a case-sensitive substring test, so "BANK-UIDAI" matches through "UIDAI". A
			// null subtype sends no transaction id or timestamp.
			if (generateOtpSubtype != null && (generateOtpSubtype!!.contains(
					"UIDAI",
					false
				) || generateOtpSubtype!!.contains("BANK-UIDAI", false))
			) {
				universalSDKRequest.setAadhaarOtpTxnId(aadhaarOtpTxnId)
				universalSDKRequest.setAadhaarOtpTxnTs(aadhaarOtpTxnTs)
			}

			if (mmid != null && mmid!!.isNotEmpty()) {
				universalSDKRequest.setMmid(mmid)
			}

			universalSDKRequest.setName(name)
			universalSDKRequest.setAccountType(accountType)
			// A null or empty defaultDebit or defaultCredit is not set at all, whereas the
			// registration flow always sets both.
			if (defaultDebit != null && defaultDebit!!.isNotEmpty()) {
				universalSDKRequest.setDefaultDebit(defaultDebit)
			}
			if (defaultCredit != null && defaultCredit!!.isNotEmpty()) {
				universalSDKRequest.setDefaultCredit(defaultCredit)
			}
			universalSDKRequest.setActionflag("P")
			return universalSDKRequest
		}
}
