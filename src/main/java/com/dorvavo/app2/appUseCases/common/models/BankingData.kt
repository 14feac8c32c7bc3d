/*
 * Wraps an optional nested balance object and three flags, which Gson reads from snake_case keys.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

/**
 * A missing flag reads as false, and a missing balance_info stays null.
 */
data class BankingData (
    @SerializedName("balance_info")
    val bankingBalanceData: BankingBalanceData? = null,
    @SerializedName("consent_taken")
    val consentTaken: Boolean = false,
    @SerializedName("auto_settlement")
    val isAutoSettlement: Boolean = false,
    @SerializedName("earning_active")
    val isEarningActive: Boolean = false
)
