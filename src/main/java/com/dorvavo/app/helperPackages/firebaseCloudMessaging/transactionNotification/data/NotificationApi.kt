/*
 * Declares the Retrofit suspend endpoint that fetches the merchant's sticky transactions as a raw
 * Response.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data

import retrofit2.Response
import retrofit2.http.GET

interface NotificationApi {
    @GET("v1/merchant/transactions/sticky")
    suspend fun fetchLatestTransactions(
    ): Response<LatestTransactionResponse>
}
