/*
 * Carries SIM-binding fields as a subtype of LoginUpdateData.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the property txnId to the JSON key "txnID".
 */
data class InitSimBindData(
    @SerializedName("hash")
    val hash : String,
    @SerializedName("senderNumber")
    val senderNumber : String,
    @SerializedName("txnID")
    val txnId : String
) : LoginUpdateData()
