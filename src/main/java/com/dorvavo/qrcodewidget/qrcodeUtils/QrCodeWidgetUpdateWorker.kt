/*
 * Runs the QR code widget refresh under WorkManager, asking WorkManager to retry when
 * QrCodeWidgetManager.updateWidget throws.
 */
package com.dorvavo.qrcodewidget.qrcodeUtils

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.dorvavo.qrcodewidget.qrcodeWidgetManager.QrCodeWidgetManager

class QrCodeWidgetUpdateWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        // updateWidget loads its data in a coroutine of its own, so only exceptions thrown before
        // that launch reach this catch.
        return try {
            QrCodeWidgetManager.updateWidget(applicationContext)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            ListenableWorker.Result.retry()
        }
    }
}
