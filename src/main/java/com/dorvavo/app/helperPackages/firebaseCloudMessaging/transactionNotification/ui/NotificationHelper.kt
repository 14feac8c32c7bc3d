/*
 * Builds the transaction notification's RemoteViews and the Notification itself, reading all data
 * from TransactionStore. The service gets the newest row from loadLatestRemoteViews, makes the
 * button container with buildCollapsedViews, fills it with addTransactionRows, and wraps both
 * views with buildNotification. Icons load through Glide into VpaBitmapTarget, so every row is
 * created only in a callback, after the icon loads or falls back to the logo.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.bumptech.glide.Glide

object NotificationHelper {

    /**
     * The notification is ongoing and not auto-cancelled, so it goes away only when its id is
     * cancelled, as the close action does. The default channelId must match the channel the
     * service registers.
     */
    fun buildNotification(context: Context, remoteView:RemoteViews, bigRemoteView:RemoteViews, channelId: String = "transaction_notification_channel"): Notification {
        val b = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification_logo)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            setAutoCancel(false)
            setWhen(System.currentTimeMillis())
            setGroup("sticky_notifications_group")
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setOngoing(true)
            setCustomContentView(remoteView)
            setCustomBigContentView(bigRemoteView)
            // The tap target is rebuilt from the current latestDeeplink on every call. If
            // DeeplinkManager yields no Uri or no intent, the elvis falls back to HomeActivity.
            // Any exception is logged and leaves the notification with no content intent.
            setContentIntent(try {
                val deeplinkString = TransactionStore.latestDeeplink
                val intent = DeeplinkManager.getUri(deeplinkString)?.let {
                    DeeplinkManager.getActionIntent(context, it)
                } ?: Intent(context, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } catch (e: Exception) {
                logOnFirebase(e)
                null
            })
        }
        return b.build()
    }

    /**
     * Both buttons use request code 0, but their intents carry different actions, so Android keeps
     * them as two separate PendingIntents rather than one replacing the other. A refresh tap
     * reaches the service as action_refresh and a close tap as action_close.
     */
    fun buildCollapsedViews(context: Context, refreshIntent: Intent, closeIntent: Intent): RemoteViews {
        return RemoteViews(context.packageName, R.layout.collapsed_notif_transaction).apply {
            setOnClickPendingIntent(R.id.refreshIV, PendingIntent.getService(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            setOnClickPendingIntent(R.id.closeIV, PendingIntent.getService(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /**
     * Rows are built asynchronously, one per stored transaction. The array keeps each finished row
     * at its list index, and every callback clears the container and re-adds all finished rows in
     * list order. Example: with three transactions, if the icon at index 2 loads first, the
     * container shows only that row; once index 0 finishes, it shows rows 0 and 2.
     */
    fun addTransactionRows(remoteViews: RemoteViews, context: Context) {
        remoteViews.removeAllViews(R.id.transactionsLL)
        val rows = arrayOfNulls<RemoteViews>(TransactionStore.transactions.size)
        TransactionStore.transactions.forEachIndexed { index, transaction ->
            transaction.vpaIcon?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .into(VpaBitmapTarget(context) { vpaBitmap ->
                        val transactionRowView = RemoteViews(context.packageName, R.layout.collapsed_notif_transaction_row).apply {
                            setImageViewBitmap(R.id.vpaIconIV, vpaBitmap)
                            // An empty timestamp shows as blank text. A non-empty one must be
                            // numeric epoch text, since toLong() is applied to it before
                            // formatting.
                            setTextViewText(R.id.timeTV,transaction.timestamp?.let { if(it.isNotEmpty()) CommonUtils.epochToTime(transaction.timestamp.toLong()) else ""  })
                            setTextViewText(R.id.payerNameTV, transaction.payerName)
                            setTextViewText(R.id.amountTV, transaction.amount)

                            if(index == TransactionStore.transactions.lastIndex || TransactionStore.transactions.size == 1){
                                setViewVisibility(R.id.horizontalDivider, View.GONE)
                            } else{
                                setViewVisibility(R.id.horizontalDivider, View.VISIBLE)
                            }
                        }
                        rows[index] = transactionRowView
                        remoteViews.removeAllViews(R.id.transactionsLL)
                        rows.filterNotNull().forEach { remoteViews.addView(R.id.transactionsLL, it) }
                    })
            }
        }
    }

    /**
     * Builds a single row for index 0, the newest entry, because new transactions are inserted at
     * the front. With an empty store the callback is never invoked, so callers post nothing.
     */
    fun loadLatestRemoteViews(context: Context, onRemoteViewReady: (RemoteViews) -> Unit){
        val transaction=TransactionStore.transactions.getOrNull(0)
        if(transaction!=null){
            Glide.with(context)
                .asBitmap()
                .load(transaction.vpaIcon)
                .into(VpaBitmapTarget(context) { vpaBitmap ->
                    val newItemView = RemoteViews(context.packageName, R.layout.collapsed_notif_transaction_row).apply {
                        setImageViewBitmap(R.id.vpaIconIV, vpaBitmap)
                        setTextViewText(R.id.timeTV, transaction.timestamp?.let { if(it.isNotEmpty()) CommonUtils.epochToTime(transaction.timestamp.toLong()) else ""   })
                        setTextViewText(R.id.payerNameTV, transaction.payerName)
                        setTextViewText(R.id.amountTV, transaction.amount)
                        setViewVisibility(R.id.horizontalDivider, View.GONE)
                    }
                    onRemoteViewReady(newItemView)
                })
        }
    }

}
