/*
 * Pairs a merchant's collection total with an optional list of transactions, both read from JSON
 * through Gson.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.dorvavo.app2.appUseCases.home.models.TransactionData
import com.google.gson.annotations.SerializedName

data class MerchantTransactionData(

    @SerializedName("collection")
    val collection: Number,

    @SerializedName("transactions")
    val transaction: List<TransactionData>?

)
