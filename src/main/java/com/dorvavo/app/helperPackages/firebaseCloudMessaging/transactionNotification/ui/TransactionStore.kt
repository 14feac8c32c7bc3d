/*
 * Process-wide shared state: the newest-first transaction list and the deeplink that taps open.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

object TransactionStore {
    var transactions: MutableList<TransactionItemBean> = mutableListOf()
    var latestDeeplink: String = ""
}
