/*
 * Receives Firebase push intents, shows them to the user, announces some of them by voice and
 * records analytics. handleIntent reads the raw extras before the base class does. A "STICKY" push
 * starts the transaction notification service and is announced by voice. Any non-empty data
 * payload without the uninstall-tracking key goes either to the CleverTap notification center or
 * to showPushNotification, and a "pn_received" event is then recorded. showPushNotification
 * branches on app visibility: in the foreground it shows an in-app banner or hands the push to a
 * full-screen activity; in the background it posts a system notification or passes the push to the
 * full-screen manager. The companion holds static helpers shared across service instances.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.sendmoney.presenters.DispatchRunnable
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui.TransactionItemBean
import com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui.TransactionsNotificationService
import com.dorvavo.app.helperPackages.utils.FcmTokenManager
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.notification.activity.FullScreenNotificationActivity
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.mediaplayer.MediaPlayerManager
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter
import com.dorvavo.app2.helperPackages.managers.notification.FullScreenNotificationManager
import com.dorvavo.app2.helperPackages.utils.VoiceAlertUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tapadoo.alerter.Alerter
import app.deeplink.DeepLinkRouter
import `in`.juspay.hypersdk.R as HyperSdkR
import java.security.SecureRandom
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferenceStore
import push.AppVisibility
import app.push.listeners.PushNotificationClickListener

/**
 * All display logic hangs off handleIntent; onMessageReceived adds nothing of its own.
 */
class FireBasePushService : FirebaseMessagingService() {

    @JvmField
    val messageHelper = DeepLinkRouter()

    /**
     * Runs for every incoming intent and ends with super.handleIntent, so the base class still
     * processes the intent even when extras are null or a step below throws.
     */
    override fun handleIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            // The match is case-sensitive: "sticky" or a missing "mode" counts as non-sticky.
            val isStickyItPn = bundle.getString("mode") != null && bundle.getString("mode") == "STICKY"
            if (isStickyItPn) {
                val transactionId = bundle.getString("transactionId")
                val vpaIcon = bundle.getString("vpaIcon")
                val timestamp = bundle.getString("timestamp")
                val payerName = bundle.getString("payerName")
                val amount = bundle.getString("amount")
                val url = bundle.getString("url")
                // All five fields must be present, while url may be missing and then becomes an
                // empty string; the amount gets a rupee prefix, so "250" becomes "₹250".
                if (transactionId != null && vpaIcon != null && timestamp != null && payerName != null && amount != null) {
                    val payload = TransactionItemBean(
                        vpaIcon, timestamp,
                        payerName, "₹" + amount, url ?: ""
                    )
                    // This local intent shadows the method parameter, and the outer intent is
                    // still the one passed to super at the end.
                    val intent = Intent(this, TransactionsNotificationService::class.java)
                    intent.action = "action_show_notification"
                    intent.putExtra("intent_data", payload)
                    startService(intent)
                }
                // Sticky pushes are announced even when a required field was missing and no
                // service was started.
                playTtsAnnouncement(bundle)
            }
            // Wraps the same extras bundle; its data map drives the routing below.
            val pushNotification = RemoteMessage(bundle)
            try {
                // Collects analytics parameters, but they are only sent when the data branch below
                // is taken.
                val values = HashMap<String, Any?>()
                values["pn_received_time"] = System.currentTimeMillis()
                values["pn_received_in_bg"] = AppVisibility.isInBackground(applicationContext)
                // Pushes with an empty data map, or carrying the uninstall-tracking key, get no
                // notification and no "pn_received" event.
                if (pushNotification.data
                        .isNotEmpty() && !pushNotification.data
                        .containsKey("af-uinstall-tracking")
                ) {
                    // Copies the data map into a fresh Bundle of strings; showPushNotification
                    // receives and mutates this copy, not the intent extras.
                    val bundleAppsflyer = Bundle()
                    for ((key, value) in pushNotification.data) {
                        bundleAppsflyer.putString(key, value)
                    }
                    // The two routes are exclusive: a CleverTap push never reaches
                    // showPushNotification.
                    if (CleverTapNotificationCenter.isCleverTapNotification(bundleAppsflyer)) {
                        values["pn_type"] = "pn_clevertap"
                        val notificationCenter = CleverTapNotificationCenter
                        notificationCenter.createNotification(
                            applicationContext,
                            pushNotification
                        )
                        // Views that list CleverTap notifications are told to refresh after the
                        // new notification is created.
                        notificationCenter.notifyRefreshToCleverTapNotificationViews()
                    } else {
                        values["pn_type"] = "pn_firebase"
                        showPushNotification(
                            bundleAppsflyer,
                            pushNotification
                        )
                    }
                    // pn_received_time was taken before rendering and pn_received_at after it, so
                    // for example 1000 and 1040 mean rendering took 40 ms.
                    values["pn_message_id"] = pushNotification.messageId
                    values["pn_received_at"] = System.currentTimeMillis()
                    AnalyticsManager.recordEventWithParams(
                        "pn_received",
                        values
                    )
                }
            } catch (e: Throwable) {
                // Catches Throwable, so a rendering failure still lets the TTS step and
                // super.handleIntent run.
                HelperUtils.logException(e)
            }
            // Non-sticky pushes are announced here, in the background and in the foreground.
            if (!isStickyItPn) {
                playTtsAnnouncement(bundle)
            }
        }
        super.handleIntent(intent)
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    /**
     * Reports the new token to marketing analytics first, then syncs it to the backend only when
     * the v2 utility is configured.
     */
    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        val payload = hashMapOf<String, Any>(
            "FCM_TOKEN_VALUE" to fcmToken,
            "action" to "on_new_token_received"
        )
        BPAnalyticsHelper.getInstance().recordEventWithMarketing("FCM_TOKEN", payload)
        AnalyticsManager.pushFcmTokenOnMarketingPlatforms(fcmToken, true)
        if (AppConfigurationManager.mApp2Utility != null) {
            val fcmTokenCaller = FcmTokenManager()
            // Runs the sync on a new IO coroutine, so the network call does not block this
            // callback.
            CoroutineScope(Dispatchers.IO).launch {
                fcmTokenCaller.syncFcmToken(fcmToken)
            }
        }
    }

    /**
     * Takes the string-only data bundle built in handleIntent and writes notId, isFromCleverTap
     * and, in the background path, foreground=false into it before passing it on.
     */
    fun showPushNotification(
        alerterExtras: Bundle,
        remoteMessage: RemoteMessage
    ) {
        // messageId can be null, in which case notId is stored as null.
        val notId: String? = remoteMessage.messageId
        alerterExtras.putString("notId", notId)
        alerterExtras.putBoolean("isFromCleverTap", false)
        // Visibility is sampled once here to pick a branch; the background branch checks it again
        // further down.
        val isForeground = !AppVisibility.isInBackground(applicationContext)
        alerterExtras.toString()
        val txnType: String? = alerterExtras.getString("txn_type")
        val type: String? = alerterExtras.getString("type")
        // Only "debit" in any case counts as a debit; a missing type is treated as credit, so type
        // null with txn_type "UPI" stays eligible for full-screen handling.
        val isDebit = "debit".equals(type, ignoreCase = true)
        val showFullScreenNotification = alerterExtras.getString("isFullScreen")
        // For Speaker Pro the title and body are joined with no separator, so title "Paid" and
        // body "₹10" give "Paid₹10"; a missing part contributes an empty string.
        if (alerterExtras.get("body") != null || alerterExtras.get("title") != null) {
            if (AppConfigurationManager.speakerProStatus()) {
                AppConfigurationManager.setBpNotificationForSpeakerPro(
                    (alerterExtras.get("title") ?: "").toString() + (alerterExtras.get("body") ?: "")
                        .toString()
                )
            }
        }
        val pushNotificationClickListener: PushNotificationClickListener
        if (isForeground) {
            val activity = DorvaVoApplication.getCurrentActivity()
            // A credit transaction push that arrives while the full-screen notification activity
            // is showing is dispatched on its UI thread instead of as a banner.
            if (StringUtils2.isValidText(txnType) &&
                !isDebit &&
                activity is FullScreenNotificationActivity
            ) {
                activity.runOnUiThread(DispatchRunnable(activity, alerterExtras, 1))
            } else if (DorvaVoApplication.getCurrentActivity() != null) {
                // The banner stays for 2500 ms and can be swiped away.
                val alerter = Alerter.create(DorvaVoApplication.getCurrentActivity() as Activity)
                    .setTitle(HyperSdkR.string.app_name)
                    .setTitleAppearance(com.dorvavo.app2.R.style.NotiticationTitleStyle)
                    .setTextAppearance(com.dorvavo.app2.R.style.NotiticationTextStyle)
                    .setBackgroundColorRes(com.dorvavo.widgets.R.color.white)
                    .setIcon(resources.getDrawable(R.mipmap.ic_launcher))
                    .setDuration(2500)
                    .enableSwipeToDismiss()
                    .setIconColorFilter(com.dorvavo.widgets.R.color.white, PorterDuff.Mode.DST)

                // The silent refresh is sent before the text check, so it fires even when the
                // banner ends up not being shown.
                sendSilentRefresh(alerterExtras)
                pushNotificationClickListener = PushNotificationClickListener(this, alerterExtras)
                alerter.setOnClickListener(pushNotificationClickListener)
                // The notification payload body is preferred over the data "body"; a push with no
                // valid body text shows no banner, even if it has a title.
                val text: String? = if (remoteMessage.notification != null) {
                    remoteMessage.notification!!.body
                } else if (remoteMessage.data != null) {
                    remoteMessage.data["body"]
                } else {
                    ""
                }
                if (StringUtils2.isValidText(text)) {
                    alerter.setText(text!!)
                    alerter.show()
                }
            }
        } else {
            // True only when the stored app_type is "v2"; a missing value defaults to "v1".
            val mApp2 = "v2" == SharedPreferenceManager.get("app_type", "v1")
            // Any value other than true or false in any case, including a missing one, is logged
            // as a non-fatal error, and processing continues.
            if (!"true".equals(showFullScreenNotification, ignoreCase = true) &&
                !"false".equals(showFullScreenNotification, ignoreCase = true)
            ) {
                val illegalArgumentException = IllegalArgumentException(
                    "Invalid value for showFullScreenNotification: $showFullScreenNotification"
                )
                logOnFirebase(illegalArgumentException)
            }
            // The full-screen handoff needs all five conditions: isFullScreen "true", screen
            // locked or off, a valid txn_type, not a debit, and the v2 app. The early return then
            // suppresses the system notification.
            if (StringUtils2.isValidText(showFullScreenNotification) &&
                "true".equals(showFullScreenNotification, ignoreCase = true) &&
                FullScreenNotificationManager.isScreenLockedOrOff(applicationContext) &&
                StringUtils2.isValidText(txnType) &&
                !isDebit && mApp2) {
                // Push notification to full screen notification manager if it is a credit push notification and screen is locked or off
                FullScreenNotificationManager.pushFullScreenNotification(applicationContext, alerterExtras)
                return // Dont show the Notification otherwise if screen is locked or off
            }

            // Show Notification
            alerterExtras.putBoolean("foreground", false)
            val application: Context = applicationContext
            val bodyText = alerterExtras.getString("body")
            val titleText = alerterExtras.getString("title")
            // && binds tighter than ||, so a notification is posted only when the body or the
            // title is non-empty.
            if (bodyText != null && bodyText.isNotEmpty() || titleText != null && titleText.isNotEmpty()) {
                // A push with a body but no title is titled with the application label.
                if (titleText == null || titleText.isEmpty()) {
                    alerterExtras.putString("title", packageManager.getApplicationLabel(applicationInfo) as String)
                }
                val mNotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The app name serves as the notify tag, and the id is always 0, so each
                // background push replaces the previous one: two pushes in a row leave only the
                // second visible.
                val notificationId = resources.getString(HyperSdkR.string.app_name)
                // A random request code keeps the activity PendingIntent of one push from matching
                // that of another push.
                val random: Random = SecureRandom()
                val requestCode = random.nextInt()
                // On Android O and later, the shared channel must already exist in
                // DorvaVoApplication, because the non-null assertion throws otherwise; its
                // description is set to the app name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DorvaVoApplication.notificationChannel!!.description = notificationId
                    mNotificationManager.createNotificationChannel(DorvaVoApplication.notificationChannel!!)
                }
                val notificationBuilder =
                    NotificationCompat.Builder(application, resources.getString(R.string.default_notification_channel_id))
                val intent: Intent
                var contextIntent: PendingIntent
                // Visibility is read again here: if the app is visible now, a plain activity
                // PendingIntent is used, and otherwise a silent refresh is sent and the task stack
                // is built.
                if (!AppVisibility.isInBackground(applicationContext)) {
                    // "v1" opens ActivityHome; any other app type opens HomeActivity.
                    intent = if("v1" == AppInfoManager.appType) {
                        Intent(this, ActivityHome::class.java)
                    } else {
                        Intent(this, HomeActivity::class.java)
                    }
                    intent.putExtra("pushBundle", alerterExtras)
                    intent.putExtra(
                        "foreground",
                        false
                    )
                    // notId 0 matches the fixed id passed to notify below.
                    intent.putExtra("notId", 0)
                    // From Android 12 on, a mutability flag is required; this one is mutable and
                    // updates the extras of any matching intent.
                    contextIntent = PendingIntent.getActivity(
                        this, requestCode, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    sendSilentRefresh(alerterExtras)

                    intent = if("v1" == AppInfoManager.appType) {
                        Intent(this, ActivityHome::class.java)
                    } else {
                        Intent(this, HomeActivity::class.java)
                    }
                    intent.putExtra("pushBundle", alerterExtras)
                    intent.putExtra(
                        "foreground",
                        false
                    )
                    intent.putExtra("notId", 0)
                    // Uses request code 0 for every push, so with FLAG_UPDATE_CURRENT a later push
                    // overwrites the extras of an earlier stack PendingIntent.
                    contextIntent = TaskStackBuilder.create(this).addNextIntentWithParentStack(
                        intent
                    ).getPendingIntent(
                        0, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    )!!
                }
                // The delete intent is broadcast to PushDismissedHandler when the user swipes the
                // notification away; it carries the same bundle plus dismissed=true.
                val deleteIntent = Intent(this, PushDismissedHandler::class.java)
                deleteIntent.putExtra("pushBundle", alerterExtras)
                deleteIntent.putExtra("notId", 0)
                deleteIntent.putExtra("dismissed", true)
                deleteIntent.action = "push_dismissed"
                // A random request code with CANCEL_CURRENT gives each push a fresh dismissal
                // intent, which is immutable on Android 12 and later.
                val deletePendingIntent = PendingIntent.getBroadcast(
                    this, random.nextInt(), deleteIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT
                )
                // The title is rendered from HTML for both the content title and the ticker.
                notificationBuilder.setSmallIcon(R.drawable.ic_dorvavo).setWhen(System.currentTimeMillis())
                notificationBuilder.setContentTitle(
                    FireBasePushService.htmlToSpanned(
                        alerterExtras.getString(
                            "title"
                        )
                    )
                )
                notificationBuilder.setTicker(
                    FireBasePushService.htmlToSpanned(
                        alerterExtras.getString(
                            "title"
                        )
                    )
                )
                notificationBuilder.setContentIntent(contextIntent)
                notificationBuilder.setGroup("push_notifications_group")
                notificationBuilder.setDeleteIntent(deletePendingIntent)
                // Tapping the notification removes it, and it is grouped under a fixed group key.
                notificationBuilder.setAutoCancel(true)
                val text2 = alerterExtras.getString("body")
                // Resets the text list kept for id 0, the same id this notification uses.
                clearPendingNotificationTexts(0)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                // Without a body, no content text or expanded style is set, and the notification
                // shows the title only.
                if (text2 != null) {
                    notificationBuilder.setContentText(
                        htmlToSpanned(text2)
                    )
                    bigTextStyle.bigText(htmlToSpanned(text2))
                    bigTextStyle.setBigContentTitle(
                        htmlToSpanned(alerterExtras.getString("title"))
                    )
                    val summaryText: String? = alerterExtras.getString(
                        "summaryText"
                    )
                    // The summary line appears only when the push carries summaryText.
                    if (summaryText != null) {
                        bigTextStyle.setSummaryText(
                            htmlToSpanned(summaryText))
                    }
                    notificationBuilder.setStyle(bigTextStyle)
                }
                // Posting under the app-name tag and id 0 replaces any notification already shown
                // under that pair.
                mNotificationManager.notify(notificationId,
                    0, notificationBuilder.build())
            }
        }
    }


    /**
     * Static members shared by every instance of the service and by callers outside it.
     */
    companion object {
        @JvmField
        val pendingNotificationTexts = HashMap<Int, ArrayList<String>>()

        @JvmStatic
        fun clearPendingNotificationTexts(notificationId: Int) {
            var texts = pendingNotificationTexts[notificationId]
            if (texts == null) {
                texts = ArrayList()
                pendingNotificationTexts[notificationId] = texts
            }
            texts.clear()
        }

        @JvmStatic
        fun htmlToSpanned(text: String?): Spanned? {
            return if (text != null) {
                Html.fromHtml(text)
            } else null
        }

        // Sends a silent refresh broadcast when the push URL points to the home screen
        @JvmStatic
        fun sendSilentRefresh(
            alerterExtras: Bundle
        ) {
            // Failures are logged and swallowed, so callers always go on to the notification steps.
            try {
                // Any url containing "home" matches, including one with "homepage"; a missing or
                // invalid url sends nothing.
                if (StringUtils2.isValidText(alerterExtras.getString("url"))) {
                    if (alerterExtras.getString("url")?.contains("homepage") == true ||
                        alerterExtras.getString("url")?.contains("home") == true) {
                        val pushNotificationIntent = Intent("silent_refresh")
                        // A local broadcast, so only receivers registered inside this app process
                        // get "silent_refresh".
                        LocalBroadcastManager.getInstance(DorvaVoApplication.instance).sendBroadcast(pushNotificationIntent)
                    }
                }
            } catch (e: Exception) {
                HelperUtils.logException(e)
            }
        }

        /**
         * Receives the raw intent extras, which is where "google.message_id" is read from;
         * announcing can be turned off through the "tts_status" preference, which defaults to on.
         */
        @JvmStatic
        fun playTtsAnnouncement(
            alerterExtras: Bundle
        ) {
            try {
                val isMessageAllowedToBeAnnounced = PreferenceStore.getBoolean("tts_status", true)
                if (!isMessageAllowedToBeAnnounced) return
                // Only pushes with a valid "tts_title" are announced.
                if (StringUtils2.isValidText(alerterExtras.getString("tts_title"))) {
                    logSpeakerAnnouncement(alerterExtras.getString("tts_title"), alerterExtras.getString("google.message_id"), alerterExtras.getString("transactionId"))
                }
            } catch (e: Exception) {
                HelperUtils.logException(e)
            }
        }

        /**
         * Records "speaker_announcement_succeeded" on each call, whether or not the sound played;
         * the "announced" flag tells the two apart.
         */
        @JvmStatic
        fun logSpeakerAnnouncement(title: String?, pnMessageId: String?, transactionId: String?) {
            val eventMap: HashMap<String, Any?> = HashMap()
            if (StringUtils2.isValidText(title)) {
                try {
                    // The amount is taken from the title text, and any exception from extraction
                    // or playback is caught and its message recorded as "error".
                    val amount = VoiceAlertUtils.extractAmountFromNotification(title)
                    MediaPlayerManager.playSound(amount)
                    eventMap["announced"] = true
                } catch (ex: Exception) {
                    eventMap["announced"] = false
                    eventMap["error"] = ex.message
                }
                // The message and transaction ids are attached only when the title was valid.
                eventMap["pn_message_id"] = pnMessageId
                eventMap["transaction_id"] = transactionId
            } else {
                eventMap["announced"] = false
            }
            BPAnalyticsHelper.getInstance().recordEventWithMarketing("speaker_announcement_succeeded", eventMap)
        }
    }
}
