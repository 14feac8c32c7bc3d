package com.dorvavo.app.helperPackages.sms

import android.content.Context
import android.provider.Telephony.Sms
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.ConfigRepository
import app.sms.sync.SmsSyncManager
import java.util.concurrent.TimeUnit

/**
 * Reads the inbox messages of the sync window that the remote SMS sync config gives the sync type
 * ("type" 0 is the immediate window, any other the incremental one) and queues them for sending.
 */
class SmsSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val type = inputData.getInt("type", 0)
        val config = ConfigRepository.config?.smsSyncConfig ?: return Result.success()
        val days = if (type == 0) config.immediateDeltaDays else config.incrementalDeltaDays
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        val messages = ArrayList<Map<String, Any?>>()
        try {
            applicationContext.contentResolver.query(
                Sms.Inbox.CONTENT_URI, arrayOf(Sms.ADDRESS, Sms.BODY, Sms.DATE),
                Sms.DATE + " >= ?", arrayOf(since.toString()), Sms.DATE
            )?.use {
                while (it.moveToNext()) {
                    messages.add(mapOf("address" to it.getString(0), "body" to it.getString(1), "date" to it.getLong(2)))
                }
            }
        } catch (e: SecurityException) {
            // Without the SMS permission there is nothing to read.
            return Result.failure()
        }
        SmsSyncManager.syncStore.add(type, messages)
        return Result.success()
    }
}
