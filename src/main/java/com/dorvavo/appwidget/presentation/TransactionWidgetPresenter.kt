/*
 * Builds the RemoteViews for the transactions home-screen widget. It clears a container, adds a
 * header, then adds one card chosen from the loading flag, the logged-out flag and the fetch
 * result. Message cards come from buildCard, which stacks a text row and a footer and lets
 * setSectionVisibility pick which footer controls show for each WidgetState. Every card gets a
 * refresh action that broadcasts to TransactionWidgetBroadcastReceiver, and the footer's login
 * control opens the app's launch activity.
 */
package com.dorvavo.appwidget.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.dorvavo.transactionwidget.R
import com.dorvavo.transactionwidget.transactionUtils.TransactionWidgetBroadcastReceiver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TransactionsData
import app.result.Result
import state.WidgetState
import dateformat.WidgetAction

class TransactionWidgetPresenter {

    /**
     * Returns a new widget tree on every call. Loading takes precedence over logged-out, and the
     * result is inspected only when neither flag is set.
     */
    suspend fun updateWidget(
        context: Context,
        result: Result<*>?,
        isLoading: Boolean,
        isLoggedOut: Boolean
    ): RemoteViews {

        val views = RemoteViews(
            context.packageName, R.layout.transactions_widget_layout
        )

        // Clearing first stops repeated updates from stacking headers and cards in the container.
        views.removeAllViews(R.id.transaction_container)
        views.addView(
            R.id.transaction_container, RemoteViews(
                context.packageName, R.layout.widget_transaction_header
            )
        )

        val transactionCard = when {
            isLoading -> buildCard(
                context, "Loading...", WidgetState.IS_LOADING
            )

            isLoggedOut -> buildCard(
                context, context.getString(R.string.login_to_app), WidgetState.LOGGED_OUT
            )

            else -> when (result) {
                is Result.SuccessResult<*> -> {
                    // Round-trips the untyped payload through JSON to map it onto
                    // TransactionsData, and any exception becomes null and an error card.
                    val transactions = try {
                        val gson = Gson()
                        val json = gson.toJson(result.data)
                        gson.fromJson(json, TransactionsData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (transactions == null) buildCard(
                        context,
                        context.getString(R.string.view_all_transaction), WidgetState.ERROR
                    )
                    else if (transactions.items.isNullOrEmpty()) buildCard(
                        context,
                        context.getString(R.string.no_transaction), WidgetState.NO_TRANSACTIONS
                    )
                    else withContext(Dispatchers.IO) {
                        // Transaction rows are built on the IO dispatcher rather than the caller's
                        // thread.
                        buildTransactionViews(
                            this@TransactionWidgetPresenter, context, transactions, WidgetState.VIEW_ALL_TRANSACTIONS
                        )
                    }
                }

                is Result.ErrorResult -> {
                    // "401"/"403": session no longer valid, "101": no network
                    when (result.message ?: "Something Went Wrong") {
                        "401", "403" -> buildCard(
                            context,
                            context.getString(R.string.login_to_app), WidgetState.LOGGED_OUT
                        )

                        "101" -> buildCard(
                            context,
                            context.getString(R.string.no_internet), WidgetState.ERROR
                        )

                        else -> buildCard(
                            context,
                            context.getString(R.string.something_went_wrong), WidgetState.ERROR
                        )
                    }
                }

                else -> buildCard(
                    context,
                    context.getString(R.string.view_all_transaction), WidgetState.ERROR
                )
            }
        }

        // Every card gets the refresh broadcast, though setSectionVisibility hides the button
        // while loading and when logged out.
        transactionCard?.setOnClickPendingIntent(
            R.id.refresh, getPendingSelfIntent(
                context,
                WidgetAction.REFRESH.action
            )
        )

        views.addView(R.id.transaction_container, transactionCard)
        return views
    }

    /**
     * Targets the widget's own receiver with the given action and a widget-type extra. Request
     * code 112 with FLAG_UPDATE_CURRENT means later calls with the same action reuse one
     * PendingIntent and overwrite its extras.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, TransactionWidgetBroadcastReceiver::class.java)
        intent.action = action
        intent.putExtra("extra_widget_type", "Transaction")
        return PendingIntent.getBroadcast(
            context,
            112, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Runs loadBitmapFromUrl on the IO dispatcher and returns its result.
     */
    suspend fun loadTransactions(context: Context, url: String) =
        withContext(Dispatchers.IO) {
            loadBitmapFromUrl(context, url)
        }

    /**
     * Builds a card holding one message row followed by the footer, and the order of the addView
     * calls sets that order.
     */
    fun buildCard(context: Context, text: String, widgetState: WidgetState): RemoteViews {

        val transactionCard = RemoteViews(context.packageName, R.layout.widget_transactions_card)

        val transactionMessage = RemoteViews(context.packageName, R.layout.widget_transaction_message)
        transactionCard.addView(R.id.transaction_rows_container, transactionMessage)

        val footer = RemoteViews(context.packageName, R.layout.widget_transaction_footer)
        transactionCard.addView(R.id.transaction_rows_container, footer)

        transactionMessage.setTextViewText(R.id.transaction_message, text)

        setSectionVisibility(footer, widgetState)

        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then the login control gets no click action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.let {
            footer.setOnClickPendingIntent(
                R.id.loginApp,
                PendingIntent.getActivity(
                    context,
                    112, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        return transactionCard
    }

    internal fun setSectionVisibility(views: RemoteViews, widgetState: WidgetState) {

        // Each listed state sets all four footer controls. For example, LOGGED_OUT hides the
        // loader, refresh and view-all and shows only loginApp, while an unlisted state leaves the
        // layout's visibilities unchanged.
        val visibilityMap = when (widgetState) {
            WidgetState.IS_LOADING -> mapOf(
                R.id.loaderPB to View.VISIBLE,
                R.id.refresh to View.GONE,
                R.id.view_all_transaction to View.GONE,
                R.id.loginApp to View.GONE
            )

            WidgetState.NO_TRANSACTIONS -> mapOf(
                R.id.loaderPB to View.GONE,
                R.id.refresh to View.VISIBLE,
                R.id.view_all_transaction to View.GONE,
                R.id.loginApp to View.GONE
            )

            WidgetState.VIEW_ALL_TRANSACTIONS -> mapOf(
                R.id.loaderPB to View.GONE,
                R.id.refresh to View.VISIBLE,
                R.id.view_all_transaction to View.VISIBLE,
                R.id.loginApp to View.GONE
            )

            WidgetState.ERROR -> mapOf(
                R.id.loaderPB to View.GONE,
                R.id.refresh to View.VISIBLE,
                R.id.view_all_transaction to View.GONE,
                R.id.loginApp to View.GONE
            )

            WidgetState.LOGGED_OUT -> mapOf(
                R.id.loaderPB to View.GONE,
                R.id.refresh to View.GONE,
                R.id.view_all_transaction to View.GONE,
                R.id.loginApp to View.VISIBLE
            )

            else -> emptyMap()
        }

        visibilityMap.forEach { (viewId, visibility) ->
            views.setViewVisibility(viewId, visibility)
        }
    }
}
