package searchcontract

/** Loads the UPI transactions that the search screen lists. */
interface TransactionPresenter {
    fun loadByTimestamp(timestamp: String)
    fun loadAll()
    fun detachView()
    fun cancelSearch()
}
