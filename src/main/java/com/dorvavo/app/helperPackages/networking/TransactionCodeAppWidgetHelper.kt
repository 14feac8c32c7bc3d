package com.dorvavo.app.helperPackages.networking

import com.dorvavo.transactionwidget.data.remote.TransactionsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Fetches the merchant's latest transactions for the home-screen widget, as the raw JSON the
 * widget's repository parses. It goes out with the session headers.
 */
class TransactionCodeAppWidgetHelper : TransactionsApi {
    override suspend fun getTransactions(): String = withContext(Dispatchers.IO) {
        val baseUrl = ApiUrls.getUrl("MERCHANT_TRANSACTION")
        val client = RetrofitFactory.httpClient.newBuilder().addInterceptor(HeaderInterceptor(baseUrl)).build()
        client.newCall(Request.Builder().url(baseUrl + "gettxns").build()).execute().use { it.body!!.string() }
    }
}
