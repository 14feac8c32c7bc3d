/*
 * Starts widget pinning and redraws every placed transaction widget. requestPinWidget asks the
 * launcher to pin TransactionWidgetProvider and parks the caller's listener in PinManager.
 * TransactionWidgetBroadcastReceiver notifies that listener when the launcher sends back the
 * PINNED broadcast. updateWidget draws each widget in its loading state on the calling thread,
 * loads data in an IO coroutine, then redraws every widget with that data on the main thread.
 */
package com.dorvavo.transactionwidget.transactionWidgetManager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import dateformat.WidgetAction

import app.context.ApplicationFinder

import entrypoint.TransactionWidgetEntryPoint

import app.pin.PinListener

import pinstate.PinManager

import com.dorvavo.transactionwidget.presentation.TransactionWidgetProvider
import com.dorvavo.transactionwidget.transactionUtils.TransactionWidgetBroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public object TransactionWidgetManager {

     fun requestPinWidget(context: Context, listener: PinListener) {
        ApplicationFinder.getApplicationViewModel(context, TransactionWidgetEntryPoint::class.java).widgetUpdater()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, TransactionWidgetProvider::class.java)
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            val intent = Intent(context, TransactionWidgetBroadcastReceiver::class.java)
            intent.action = WidgetAction.PINNED.action

            // With request code 0 every call resolves to the same PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes its contents, and FLAG_IMMUTABLE stops the launcher
            // from altering it.
            val pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                pendingIntentFlag
            )

            appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
            // The listener is stored after the request because the PINNED broadcast arrives later,
            // and only once the pin succeeds.
            PinManager.instance = listener
        } else {
            listener.onPinFailed()
        }
    }

   fun updateWidget(context: Context) {
        val strategy = ApplicationFinder.getApplicationViewModel(context, TransactionWidgetEntryPoint::class.java).widgetUpdater()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The ids are read once, so a widget placed while the load runs is not redrawn with its
        // data.
        val ids = appWidgetManager.getAppWidgetIds(
            ComponentName(context, TransactionWidgetProvider::class.java)
        )
        // Show every widget in its loading state before the data arrives
        ids.forEach {
            strategy.show(it, context, null, true)
        }
       val dispatcher = Dispatchers.IO
       CoroutineScope(dispatcher).launch {
           val widgetData = strategy.loadItems()

           withContext(Dispatchers.Main) {
               ids.forEach {
                   strategy.show(it, context, widgetData)
               }
           }
       }
    }
}
