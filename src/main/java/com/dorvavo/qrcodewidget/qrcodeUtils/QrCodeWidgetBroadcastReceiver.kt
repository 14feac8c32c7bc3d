/*
 * Handles widget broadcasts by matching the intent action against the WidgetAction values. A pin
 * confirmation notifies and clears the shared PinCallbackHolder callback, then opens the home
 * screen. A refresh enqueues a one-time QrCodeWidgetUpdateWorker. Actions with no matching value
 * fall through to the empty else branch.
 */
package com.dorvavo.qrcodewidget.qrcodeUtils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.animation.core.PinCallbackHolder
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import dateformat.WidgetAction

class QrCodeWidgetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (WidgetAction.values().find { it.action == intent.action }) {

            WidgetAction.PINNED -> {
                PinCallbackHolder.pinCallback?.onPinSuccess()
                // Cleared after the call so that a later pin broadcast does not run the same
                // callback again.
                PinCallbackHolder.pinCallback = null
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(startMain)
            }

            WidgetAction.REFRESH -> {
                //Trigger the widget update using Work Manager
                val update = OneTimeWorkRequest.Builder(QrCodeWidgetUpdateWorker::class.java)
                    .setInputData(
                        workDataOf(
                            "extra_widget_type" to "qr_code"
                        )
                    )
                    .build()
                WorkManager.getInstance(context).enqueue(listOf(update))
            }

            else -> {}
        }
    }
}
