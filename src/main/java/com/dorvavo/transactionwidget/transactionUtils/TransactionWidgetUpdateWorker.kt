/*
 * Runs TransactionWidgetManager.updateWidget as WorkManager background work. Only exceptions
 * thrown before updateWidget returns become a failure, and the data load it launches finishes
 * after success is reported.
 */
package com.dorvavo.transactionwidget.transactionUtils

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager

internal class TransactionWidgetUpdateWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            TransactionWidgetManager.updateWidget(applicationContext)
            Result.success()
        } catch (e: Exception){
            Result.failure()
        }
    }
}
