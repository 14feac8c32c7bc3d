/*
 * Turns the repository's latest transactions into display beans, mapping each null field to an
 * empty string and putting a rupee sign before the amount. A null result means the request failed
 * with code 401 or 403. Any other failure, or a missing list, yields an empty list.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.domain

import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data.LatestTransactionResponse
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data.NotificationRepository
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui.TransactionItemBean
import com.dorvavo.app2.appUseCases.v2.api.ResponseState

class FetchTransactionsExecuteLambda {

    suspend fun execute(): List<TransactionItemBean>? {
        return when (val response = NotificationRepository().fetchLatestTransactions()) {
            is ResponseState.Success -> {
                val data: LatestTransactionResponse = response.data
                // For example, amount "250" becomes "₹250", a null amount becomes "" and a null
                // list becomes an empty list.
                val items = data.list?.map {  TransactionItemBean(
                    it.vpaIcon ?: "",
                    it.timestamp ?: "",
                    it.payerName ?: "",
                    it.amount?.let { amt -> "₹$amt" } ?: "",
                    it.deeplink ?: ""
                ) } ?: emptyList()
                items
            }
            is ResponseState.Error -> {
                // null signals an authorization failure; other errors yield an empty list
                if (response.message == "401" || response.message == "403") null else emptyList()
            }
        }
    }
}
