/*
 * Declares fetching transactions by keyword as a stream, saving them, and reading or clearing
 * cached ones.
 */
package app.data

import app.transactions.Transaction
import io.reactivex.Flowable
import io.reactivex.Maybe

interface DataSource {
    fun fetchItems(keywords: String): Flowable<List<Transaction>>?

    fun saveItems(transactions: List<Transaction?>?)
    fun loadCachedItems(): Maybe<Transaction>?
    fun clearCache()
}
