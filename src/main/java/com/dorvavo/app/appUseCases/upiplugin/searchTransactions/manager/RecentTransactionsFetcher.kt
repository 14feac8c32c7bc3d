package com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager

import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.TransactionDaoHolder

/** Keeps the recent UPI transactions in the local cache (its repository) that the search reads. */
class RecentTransactionsFetcher(val repository: TransactionDaoHolder)
