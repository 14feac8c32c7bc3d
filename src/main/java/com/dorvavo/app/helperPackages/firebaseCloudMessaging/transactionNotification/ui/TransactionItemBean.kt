/*
 * Parcelable record of one transaction, passed to the service under "intent_data" and kept in
 * TransactionStore.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionItemBean(
    val vpaIcon: String,
    val timestamp: String,
    val payerName: String,
    val amount: String,
    val deeplink: String
): Parcelable
