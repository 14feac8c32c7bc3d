package app.txnlisteners

import app.transactions.Transaction

/**
 * Receives the UPI plugin's transactions as they are fetched or searched: the last one, a list, or
 * an error message.
 */
interface TransactionListener {
    fun onTransaction(lastTransaction: Transaction)

    fun onTransactions(transactions: List<Transaction>)

    fun onError(message: String?)
}
