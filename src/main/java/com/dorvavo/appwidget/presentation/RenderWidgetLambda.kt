/*
 * Asks the presenter for RemoteViews matching the data, loading and logged-out flags, then pushes
 * them through AppWidgetManager to the one widget named by widgetId.
 */
package com.dorvavo.appwidget.presentation

import android.appwidget.AppWidgetManager
import android.content.Context
import app.result.Result

internal suspend fun renderWidget(
    presenter: TransactionWidgetPresenter,
    context: Context,
    widgetData: Result<*>?,
    isDataLoading: Boolean,
    isLoggedOut: Boolean,
    widgetId: Int,
) {
    val views = presenter.updateWidget(
        context,
        widgetData,
        isDataLoading,
        isLoggedOut,
    )
    val appWidgetManager = AppWidgetManager.getInstance(context)
    appWidgetManager.updateAppWidget(widgetId, views)
}
