/*
 * Keeps a single transaction notification, id 912925, up to date in response to three Intent
 * actions. action_show_notification pushes a parcelled transaction onto TransactionStore and posts
 * the notification. action_refresh shows a loader, fetches a fresh list in a coroutine and
 * reposts. action_close cancels the notification. Every post happens inside NotificationHelper's
 * newest-row callback, so it appears only after that icon load finishes. The onStartCommand result
 * depends on the notification_start_type feature flag.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.view.View
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.domain.FetchTransactionsExecuteLambda
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionsNotificationService : Service() {
    /**
     * Handle to the running refresh coroutine. A new refresh cancels the previous one, and
     * onDestroy cancels any that is still running.
     */
    private var refreshJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        refreshJob?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "action_show_notification" -> {
                // On API 33 and up the extra is read through TransactionIntentUtils. Older
                // versions use the typed getParcelableExtra with the "intent_data" key.
                val transactionItemBean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    TransactionIntentUtils.getParcelableData(intent!!) as TransactionItemBean?
                } else {
                    intent?.getParcelableExtra<TransactionItemBean>("intent_data")
                }
                // A missing or unreadable extra skips the update, but the service is still asked
                // to stop below.
                if (transactionItemBean != null) {
                    // Keep only the three most recent transactions
                    if (TransactionStore.transactions.size == 3) {
                        TransactionStore.transactions.removeAt(TransactionStore.transactions.lastIndex)
                    }
                    // Inserting at index 0 keeps the list newest first, which
                    // loadLatestRemoteViews relies on. The pushed transaction's deeplink becomes
                    // the tap target.
                    TransactionStore.transactions.add(0, transactionItemBean)
                    TransactionStore.latestDeeplink = transactionItemBean.deeplink

                    NotificationHelper.loadLatestRemoteViews(this) { mCollapsedView ->
                        val refreshIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                            action = "action_refresh"
                        }
                        val closeIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                            action = "action_close"
                        }
                        val smallContentView = NotificationHelper.buildCollapsedViews(
                            this,
                            refreshIntent,
                            closeIntent
                        ).apply {
                            NotificationHelper.addTransactionRows(this, this@TransactionsNotificationService)
                        }
                        val notification = NotificationHelper.buildNotification(this, mCollapsedView, smallContentView)

                        // This id must equal the default channelId in buildNotification.
                        // Registering an existing channel id again leaves its importance, sound
                        // and vibration unchanged, so repeated posts do not alter them.
                        val channelId = "transaction_notification_channel"
                        val channel = NotificationChannel(
                            channelId,
                            "Transaction Notifications",
                            NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            enableLights(true)
                            enableVibration(true)
                            setSound(
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                            )
                        }
                        val notificationManager = getSystemService(NotificationManager::class.java)
                        notificationManager?.createNotificationChannel(channel)

                        val notificationManager2 = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager2.notify(912925, notification)
                    }
                }
                stopSelf()
            }
            "action_close" -> {
                // In this code, cancelling this fixed id is the only place the ongoing
                // notification is removed.
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(912925)
                stopSelf()
            }
            "action_refresh" -> {
                // First reposts with the loader visible and the refresh icon hidden, so the user
                // sees a refresh in progress while the fetch runs.
                NotificationHelper.loadLatestRemoteViews(this) { mCollapsedView ->
                    val refreshIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                        action = "action_refresh"
                    }
                    val closeIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                        action = "action_close"
                    }
                    val smallContentView = NotificationHelper.buildCollapsedViews(
                        this,
                        refreshIntent,
                        closeIntent
                    ).apply {
                        setViewVisibility(R.id.loaderPB, View.VISIBLE)
                        setViewVisibility(R.id.refreshIV, View.GONE)
                        NotificationHelper.addTransactionRows(this, this@TransactionsNotificationService)
                    }
                    val notification = NotificationHelper.buildNotification(this, mCollapsedView, smallContentView)
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(912925, notification)
                }

                // The previous job is cancelled before a new one starts, so a superseded fetch
                // does not go on to repost. The scope runs on Main, so posting stays on the main
                // thread, and only the fetch switches to IO.
                refreshJob?.cancel()
                refreshJob = CoroutineScope(Dispatchers.Main).launch {
                    refreshNotifications()
                }
            }
            else -> stopSelf()
        }
        // Any flag value other than "START_STICKY", including an unknown or empty one, and any
        // exception while reading the flag, gives START_NOT_STICKY. Example: a flag of
        // "START_STICKY" returns START_STICKY, so the system may recreate the service with a null
        // intent, which the else branch stops.
        return try {
            val mode = FeatureFlags.getString("notification_start_type")
            if (mode == ServiceStartMode.START_STICKY.value) {
                START_STICKY
            } else if (mode == ServiceStartMode.START_NOT_STICKY.value) {
                START_NOT_STICKY
            } else {
                START_NOT_STICKY
            }
        }
        catch (e:Exception){
            logOnFirebase(e)
            START_NOT_STICKY
        }
    }

    /**
     * Reposts with the loader hidden and the refresh icon restored. A null result skips the
     * repost. An empty list keeps the stored transactions but still reposts. latestDeeplink is not
     * changed here. The service then detaches and stops.
     */
    private suspend fun refreshNotifications()
    {
        // The result is cast to a nullable list, so whatever FetchTransactionsExecuteLambda()
        // returns must be a List of TransactionItemBean or null.
        val transactions=withContext(Dispatchers.IO){
            FetchTransactionsExecuteLambda()
        } as List<TransactionItemBean>?

        transactions?.let {
            if(!it.isNullOrEmpty()) {
                // The fetched list replaces the store as a whole, so its size is not limited to
                // three as in the show path.
                TransactionStore.transactions = it.toMutableList()
            }

            NotificationHelper.loadLatestRemoteViews(this) { mCollapsedView ->
                val refreshIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                    action = "action_refresh"
                }
                val closeIntent = Intent(this, TransactionsNotificationService::class.java).apply {
                    action = "action_close"
                }
                val smallContentView = NotificationHelper.buildCollapsedViews(
                    this,
                    refreshIntent,
                    closeIntent
                ).apply {
                    setViewVisibility(R.id.loaderPB, View.GONE)
                    setViewVisibility(R.id.refreshIV, View.VISIBLE)
                    NotificationHelper.addTransactionRows(this, this@TransactionsNotificationService)
                }

                val notification = NotificationHelper.buildNotification(this, mCollapsedView, smallContentView)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(912925, notification)
            }
        }

        // STOP_FOREGROUND_DETACH leaves the posted notification in place when foreground state
        // ends.
        stopForeground(Service.STOP_FOREGROUND_DETACH)
        stopSelf()
    }
}
