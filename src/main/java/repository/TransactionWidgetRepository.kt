package repository

import app.result.Result

/** The recent transactions for the home-screen widget. */
interface TransactionWidgetRepository {
    suspend fun fetchTransactionsData(): Result<*>
}
