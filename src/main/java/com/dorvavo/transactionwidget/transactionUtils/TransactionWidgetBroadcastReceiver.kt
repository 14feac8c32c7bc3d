/*
 * Handles broadcasts for the transaction widget by matching the intent action to a WidgetAction. A
 * pin confirmation notifies and clears the listener that TransactionWidgetManager.requestPinWidget
 * stored in PinManager, then returns to the home screen. A refresh queues
 * TransactionWidgetUpdateWorker through WorkManager.
 */
package com.dorvavo.transactionwidget.transactionUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import dateformat.WidgetAction

import pinstate.PinManager

internal class TransactionWidgetBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null or unknown action matches no WidgetAction and falls to the empty branch.
        when (WidgetAction.values().firstOrNull { it.action == intent.action }) {
            WidgetAction.PINNED -> {
                PinManager.instance?.onPinSuccess()
                PinManager.instance = null
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK is needed because a receiver's context is not an activity.
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(startMain)
            }
            WidgetAction.REFRESH -> {
                val workRequest = OneTimeWorkRequestBuilder<TransactionWidgetUpdateWorker>()
                workRequest.setInputData(
                    workDataOf(
                        "extra_widget_type" to "Transaction"
                    )
                )
                WorkManager.getInstance(context).enqueue(workRequest.build())
            }
            else -> {}
        }
    }
}
