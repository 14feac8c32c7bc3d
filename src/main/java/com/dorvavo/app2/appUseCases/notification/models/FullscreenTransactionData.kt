/*
 * Plain holder of string fields for a transaction, with no logic.
 */
package com.dorvavo.app2.appUseCases.notification.models

data class FullscreenTransactionData(
    val amount : String,
    val name : String,
    val paymentSrc : String,
    val timeStamp : String,
    val detailDeeplink : String,
    val txnType : String
)
