/*
 * Plain holder of account linking details that builds no request itself. linkType starts as
 * MOBILE, and generateOtpSubType uses the typed enum rather than a raw string.
 */
package com.cysazo.api.model.accountManagement.request

class LinkAccountRequest {

    var cardDigit: String? = null
    var accRefNumber: String? = null
    var accountProviderId: String? = null
    var name: String? = null
    var cardExp: String? = null
    var defaultDebit: String? = null
    var defaultCredit: String? = null
    var aadhaarNo: String? = null
    var aadharOtpTxnId: String? = null
    var aadharOtpTxnTs: String? = null
    var uiDSuccessFlag: String? = null
    var generateOtpSubType: GenerateOtpSubType? = null
    var linkType: LinkType = LinkType.MOBILE
    var va: String? = null
}
