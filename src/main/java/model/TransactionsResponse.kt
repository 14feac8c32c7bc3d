package model

/** The transactions endpoint's body: data, or null on failure. */
class TransactionsResponse(val data: TransactionsData? = null)
