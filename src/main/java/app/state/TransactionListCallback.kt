/*
 * Adapts transaction listener events to the web callback. A list of transactions ends the
 * presenter's search and is returned as a JSON array string, single transactions are ignored, and
 * errors fail with code "-999".
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.SearchTransactionsPresenter
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.google.gson.Gson
import org.json.JSONArray
import app.transactions.Transaction
import app.txnlisteners.TransactionListener

class TransactionListCallback(
    private val presenter: SearchTransactionsPresenter,
    private val callback: TPAPWebCallback
) : TransactionListener {

    override fun onTransaction(lastTransaction: Transaction) {}

    override fun onTransactions(transactions: List<Transaction>) {
        // The search is cancelled before the result is sent, including when the list is empty; an
        // empty list completes with "[]".
        presenter.cancelSearch()
        val gson = Gson()
        val jsonMessage = gson.toJson(transactions)
        // Gson serialises a List as a JSON array, so JSONArray can parse it back and produce the
        // string sent to the callback.
        val jsonArray = JSONArray(jsonMessage)
        jsonArray.toString()
        callback.onComplete(jsonArray.toString())
    }

    override fun onError(message: String?) {
        // A null message falls back to the generic one, and the transaction id is always null
        // here.
        callback.onFailed(null, message ?: NetworkUtils.genericErrorMessage, "-999")
    }
}
