/*
 * Supplies the transactions as a raw string for the repository to parse.
 */
package com.dorvavo.transactionwidget.data.remote

interface TransactionsApi {
    suspend fun getTransactions(): String
}
