/*
 * Home-screen widget provider that hands every update request, whatever ids it is given, to
 * TransactionWidgetManager.updateWidget, which redraws all placed transaction widgets.
 */
package com.dorvavo.transactionwidget.presentation

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager

class TransactionWidgetProvider: AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        TransactionWidgetManager.updateWidget(context)
    }
}
