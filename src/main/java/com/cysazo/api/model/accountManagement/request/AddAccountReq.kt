/*
 * Serializable holder for add-account input; every parameter has a default, so it can be built
 * empty, while otp, mpin, atmpin and payerBankName are fixed once constructed.
 */
package com.cysazo.api.model.accountManagement.request

import com.cysazo.models.Accounts
import java.io.Serializable

data class AddAccountReq(
    var selectedAccount: Accounts = Accounts(),
    var accountProvider: String? = "",
    var payerVa: String? = "",
    val otp: String? = "",
    val mpin: String? = "",
    val atmpin: String? = "",
    var cardDigits: String? = "",
    var expiryDate: String? = "",
    val payerBankName: String? = "",
    var accountType: String? = "",
    var defaultDebit: String? = "",
    var defaultCredit: String? = "",
) : Serializable
