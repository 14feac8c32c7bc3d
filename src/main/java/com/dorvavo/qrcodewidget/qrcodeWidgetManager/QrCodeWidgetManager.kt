/*
 * Refreshes every placed QR code widget in two passes. First each widget id is shown silently with
 * null data. Then the items are loaded on the IO dispatcher, and each id is shown again with the
 * response on the main thread. The ContentLoader comes from the delegate of the ComponentProvider
 * that ApplicationFinder returns.
 */
package com.dorvavo.qrcodewidget.qrcodeWidgetManager

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import app.context.ApplicationFinder
import app.provider.ComponentProvider
import app.result.Result
import content.ContentLoader

import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object QrCodeWidgetManager {
    fun updateWidget(context: Context) {
        val appProvider =
            ApplicationFinder.getApplicationViewModel(context, ComponentProvider::class.java)
        // The !! throws when no delegate is set; called from the worker, this becomes a retry.
        val repo: ContentLoader<Result<*>> = appProvider.delegate!!
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName =
            ComponentName(context, QrCodeWidgetProvider::class.java)
        // This is an empty array when no widget is placed, so both loops do nothing, yet loadItems
        // still runs.
        val ids = appWidgetManager.getAppWidgetIds(
            componentName
        )
        ids.forEach { widgetId ->
            repo.show(
                appWidgetId = widgetId,
                context = context,
                widgetData = null,
                isSilent = true
            )
        }
        // The scope is tied to no lifecycle, so updateWidget returns before the load finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val response = repo.loadItems()
            withContext(Dispatchers.Main) {
                ids.forEach { widgetId ->
                    repo.show(
                        appWidgetId = widgetId,
                        context = context,
                        widgetData = response
                    )
                }
            }
        }
    }
}
