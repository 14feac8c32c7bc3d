/*
 * Wraps the sticky-transactions call so callers get a ResponseState instead of a thrown exception.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.data

import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app2.appUseCases.v2.api.ResponseState
import com.dorvavo.app2.helperPackages.extensions.parseRetrofitResponse
import com.dorvavo.app2.helperPackages.utils.ApiException

class NotificationRepository () {
    suspend fun fetchLatestTransactions(
    ): ResponseState<LatestTransactionResponse>{
        return try {
            val response = MerchantApiCalls.notificationApi.fetchLatestTransactions()
            // parseRetrofitResponse runs inside the try, so its failures are caught below as well.
            ResponseState.Success(response.parseRetrofitResponse())
        } catch (e: ApiException) {
            // Only the error code's text is kept as the message, which
            // FetchTransactionsExecuteLambda compares with "401" and "403".
            ResponseState.Error("${e.errorCode}")
        } catch (e: Exception) {
            // Other exceptions pass their message, or an empty string, together with the cause.
            ResponseState.Error(e.message ?: "", e)
        }
    }
}
