/*
 * Maps a JSON balance object onto eight numeric properties through Gson, with each annotation
 * naming the snake_case key to read.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

/**
 * Number accepts both integer and decimal JSON values, and because every parameter defaults to 0,
 * any key missing from the JSON reads as 0.
 */
data class BankingBalanceData (
    @SerializedName("current_balance")
    val currentBalance : Number = 0,
    @SerializedName("current_interest")
    val currentInterest : Number = 0,
    @SerializedName("total_interest")
    val totalInterest : Number = 0,
    @SerializedName("current_principal")
    val currentPrincipal : Number = 0,
    @SerializedName("loan_due_amount")
    val loanDueAmount : Number = 0,
    @SerializedName("max_withdrawal_amount")
    val maxWithdrawAmount : Number = 0,
    @SerializedName("max_principal_limit")
    val maxPrincipalLimit : Number = 0,
    @SerializedName("today_collection")
    val todayCollection : Number = 0
)
