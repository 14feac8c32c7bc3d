/*
 * Holds a settable TransactionsApi and returns null while it is unset.
 */
package com.dorvavo.transactionwidget.data.remote

object TransactionsApIService {
    var apiService: TransactionsApi? = null

    suspend fun getWidgetTransactions(): String? {
        return apiService?.getTransactions()
    }
}
