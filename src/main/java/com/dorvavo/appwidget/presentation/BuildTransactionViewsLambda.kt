/*
 * Builds the transactions card as a RemoteViews tree. Each transaction row is built in its own
 * async child and awaited together, and the rows are added in list order. Invisible placeholders
 * then pad the list to three rows, and a footer follows. The presenter supplies each row's icon
 * bitmap and sets the footer's section visibility from the widget state. When a feature-flag
 * deeplink is non-empty, the footer's view-all element opens it.
 */
package com.dorvavo.appwidget.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.dorvavo.transactionwidget.R
import dateformat.DateFormatPattern
import dateformat.PatternSupplier
import dateformat.cache
import featureflags.FeatureFlags
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import state.WidgetState
import model.TransactionsData

internal suspend fun buildTransactionViews(
    presenter: TransactionWidgetPresenter,
    context: Context,
    data: TransactionsData,
    state: WidgetState,
) = coroutineScope {
    val views = RemoteViews(context.packageName, R.layout.widget_transactions_card)
    // Null items become an empty list, which yields three placeholder rows and the footer.
    val transactions = data.items().orEmpty()
    // awaitAll returns results in the order of the input list, so rows keep the order of items
    // even when their icon loads finish in a different order.
    val rowViews = transactions.map { transaction ->
        async {
            val url = transaction.iconUrl().orEmpty()
            val bitmap = presenter.loadTransactions(context, url)
            val row = RemoteViews(context.packageName, R.layout.widget_transaction_item)

            val timestamp = transaction.timestamp()
            val pattern = DateFormatPattern.WIDGET_TRANSITION_FORMAT
            val locale = Locale.getDefault()
            var time = ""
            // time stays empty when the pattern is UNSUPPORTED, the timestamp is null or empty, or
            // it does not parse as a Long (for example "abc").
            if (pattern != DateFormatPattern.UNSUPPORTED && !timestamp.isNullOrEmpty()) {
                val millis = timestamp.toLongOrNull()
                if (millis != null) {
                    // If putIfAbsent finds an entry already stored under the key, that entry is
                    // used and the new ThreadLocal is dropped.
                    val formats = cache
                    val key = pattern.pattern
                    // One cached SimpleDateFormat per pattern and thread, as it is not thread-safe
                    val threadLocal = formats[key]
                        ?: ThreadLocal.withInitial(PatternSupplier(pattern, locale)).let { formats.putIfAbsent(key, it) ?: it }
                    val format: SimpleDateFormat? = threadLocal.get()
                    format?.format(Date(millis))?.let { time = it }
                }
            }

            row.setImageViewBitmap(R.id.vpaIconIV, bitmap)
            row.setTextViewText(R.id.payerNameTV, transaction.payerName())
            row.setTextViewText(R.id.timeTV, time)
            row.setTextViewText(R.id.amountTV, "₹${transaction.amount()}")
            row
        }
    }.awaitAll()

    rowViews.forEach { row ->
        views.addView(R.id.transaction_rows_container, row)
    }

    // With one row this adds two placeholders; with three or more rows the count is zero or
    // negative and nothing is added. INVISIBLE keeps each placeholder's space.
    repeat(3 - rowViews.size) {
        val empty = RemoteViews(context.packageName, R.layout.widget_transaction_item)
        empty.setViewVisibility(R.id.transaction_item, android.view.View.INVISIBLE)
        views.addView(R.id.transaction_rows_container, empty)
    }

    val footer = RemoteViews(context.packageName, R.layout.widget_transaction_footer)
    // The footer is added after the padding, so it always sits below the three row slots.
    views.addView(R.id.transaction_rows_container, footer)
    presenter.setSectionVisibility(footer, state)

    val viewAllTransactionDeeplink = FeatureFlags.getString("view_all_transaction_deeplink")
    if (viewAllTransactionDeeplink.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewAllTransactionDeeplink))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT makes every rebuild update the same
        // PendingIntent rather than create another one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        footer.setOnClickPendingIntent(R.id.view_all_transaction, pendingIntent)
    }

    views
}
