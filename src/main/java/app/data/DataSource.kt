package app.data

import app.transactions.Transaction
import io.reactivex.internal.operators.flowable.m_2
import io.reactivex.internal.operators.maybe.c_2

/**
 * Return values are nullable, so callers must handle a null result.
 */
interface DataSource {
    fun fetchItems(keywords: String): m_2?

    fun saveItems(transactions: List<Transaction?>?)
    fun loadCachedItems(): c_2?
    fun clearCache()
}
