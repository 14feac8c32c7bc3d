/*
 * Receives the home-screen widget's system callbacks. Every update request is handed to
 * QrCodeWidgetManager.updateWidget with only the context, so the ids in appWidgetIds are not
 * passed on and the manager chooses what to redraw. A size change is forwarded to the base class
 * and its dimensions are read, with no effect on the layout.
 */
package com.dorvavo.qrcodewidget.presentation

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import com.dorvavo.qrcodewidget.qrcodeWidgetManager.QrCodeWidgetManager

class QrCodeWidgetProvider: AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // The new size is read but not used yet
        val minWidthDp = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeightDp = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val displayMetrics = context.resources?.displayMetrics
    }
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        QrCodeWidgetManager.updateWidget(context)
    }
}
