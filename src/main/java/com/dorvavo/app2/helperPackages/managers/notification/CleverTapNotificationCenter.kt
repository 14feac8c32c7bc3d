/*
 * Connects the app to the CleverTap SDK by forwarding FCM messages to CleverTap's push handler,
 * pushing the user profile, sending events and supplying the unread inbox count. The inbox follows
 * a three-state machine held in mInitState. Count requests made before initialization finishes are
 * queued in mPendingAction, and mInboxListener runs them when the SDK reports the inbox ready. One
 * activity-level inbox listener can be registered to receive the same init and update callbacks.
 * Activities that implement CleverTapCountView are tracked between their create and destroy calls,
 * so notifyRefreshToCleverTapNotificationViews can refresh each one.
 */
package com.dorvavo.app2.helperPackages.managers.notification

import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import com.dorvavo.app2.appUseCases.home.activities.CleverTapCountView
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.user.CleverTapUserInfoData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.NotificationUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage
import fcm.FcmMessageHandler
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler

object CleverTapNotificationCenter {
    private var mInitState = InitState.Uninit
    private val mPendingAction = ArrayList<Runnable>()
    private val mNotificationViews = ArrayList<CleverTapCountView>()
    private var mActivityInboxListener : CTInboxListener?= null
    /**
     * Profile property keys written by pushUserDataToCleverTap, which always sets the three MSG
     * keys to true.
     */
    const val MSG_WHATSAPP = "MSG-whatsapp"
    const val MSG_SMS = "MSG-sms"
    const val MSG_PUSH = "MSG-push"
    const val LANGUAGE = "user_language"
    const val APP_TYPE = "AppType"
    const val PHONE = "Phone"
    const val NAME = "Name"
    const val IDENTITY = "Identity"
    const val BUSINESS_NAME = "Business-Name"
    const val NOTIFICATION_CHANNEL_KEY = "Notification-Channel"

    /**
     * Both overloads do nothing when AnalyticsManager has no CleverTap instance.
     */
    fun pushCleverTapEvent(event: String){
        AnalyticsManager.getCleverTap()?.pushEvent(event)
    }

    fun pushCleverTapEvent(event: String, eventMap: Map<String,Any>){
        AnalyticsManager.getCleverTap()?.pushEvent(event,eventMap)
    }

    /**
     * Removes every occurrence of the view. After a removal the index is not advanced, because the
     * next element has shifted into that slot.
     */
    private fun removeCallbacks(view: CleverTapCountView){
        var index = 0
        while (index < mNotificationViews.size) {
            if (mNotificationViews[index] == view) {
                mNotificationViews.removeAt(index)
                continue
            }
            index++
        }
    }

    /**
     * Nothing is forwarded when the parser returns no bundle. The priority the sender requested is
     * mapped to 1 for high, 2 for normal and 0 otherwise, then compared with the priority actually
     * delivered. For example, a message sent as high but delivered at 2 gets the normal tag before
     * the bundle goes to the CleverTap FCM handler.
     */
    fun createNotification(context: Context, remoteMessage: RemoteMessage) {
        val extras = FcmMessageHandler().parser.toBundle(remoteMessage)
        if (extras != null) {
            // An empty Bundle is used when the intent has no extras, so both getString calls
            // return null and priorityType stays 0.
            val data: BaseBundle = remoteMessage.toIntent().extras ?: Bundle()
            val priorityString = data.getString("google.original_priority")
                ?: data.getString("google.priority")
            var priorityType = 0
            if ("high" == priorityString) {
                priorityType = 1
            } else if ("normal" == priorityString) {
                priorityType = 2
            }
            // store the message priority when it differs from the original one
            val actualPriorityStr = remoteMessage.priority
            // When the priority disagrees, its value is stored as text: 1 is high, 2 is normal, 0 is
            // fcm_unknown, and any other value is empty.
            if (priorityType != actualPriorityStr) {
                val finalPriorityStr: String = when (actualPriorityStr) {
                    2 -> "normal"
                    1 -> "high"
                    0 -> "fcm_unknown"
                    else -> ""
                }
                extras.putString("wzrk_pn_prt", finalPriorityStr)
            }
            PushNotificationHandler.getPushNotificationHandler().onMessageReceived(
                context,
                extras,
                PushType.FCM.toString()
            )
        }
    }

    @JvmStatic
    fun fetchInboxMessages(callback: (Int) -> Unit) {
        AnalyticsManager.getCleverTap()?.inboxMessageUnreadCount?.let {
            callback(it)
        }
    }

    /**
     * The callback runs only if the unread count can be read. Before initialization it is queued and runs
     * when the inbox reports ready.
     */
    fun getNotificationCount(callback: (Int) -> Unit) {
        // In Uninit the request is queued before init starts, so it runs once mInboxListener
        // fires. If no CleverTap instance exists, the state goes back to Uninit and the request
        // stays queued for a later successful init.
        when (mInitState) {
            InitState.Uninit -> {
                mPendingAction.add(Runnable { fetchInboxMessages(callback) })
                initNotificationCenter()
            }

            InitState.Progress -> {
                mPendingAction.add(Runnable { fetchInboxMessages(callback) })
            }

            InitState.Init -> {
                 AnalyticsManager.getCleverTap()?.inboxMessageUnreadCount?.let {
                            callback(it)
                 }
            }

            else -> {}
        }
    }


    /**
     * A missing CleverTap instance forces the state back to Uninit, so the next call tries again.
     * Calling this once Init is reached replays inboxDidInitialize to the activity listener, which
     * lets a newly registered activity learn that the inbox is ready.
     */
    fun initNotificationCenter() {
        val cleverTap = AnalyticsManager.getCleverTap() ?: run {
            mInitState = InitState.Uninit
            return
        }

        when (mInitState) {
            InitState.Uninit -> {
                // The listener is registered and the state set to Progress before initializeInbox() starts
                // setup. A completion reported during it therefore sets Init and is not
                // overwritten.
                cleverTap.setCTNotificationInboxListener(mInboxListener)
                mInitState = InitState.Progress
                cleverTap.initializeInbox()
            }

            InitState.Progress -> {}
            InitState.Init -> {
                mActivityInboxListener?.inboxDidInitialize()
            }
        }
    }

    /**
     * Pending actions run in queue order before the list is cleared, and only then is the activity
     * listener told. Because the state is already Init, count requests made from inside those
     * actions take the immediate path.
     */
    private val mInboxListener = object : CTInboxListener {
        override fun inboxDidInitialize() {
            mInitState = InitState.Init
            mPendingAction.forEach {
                it.run()
            }
            mPendingAction.clear()
            mActivityInboxListener?.inboxDidInitialize()
        }

        override fun inboxMessagesDidUpdate() {
           mActivityInboxListener?.inboxMessagesDidUpdate()
        }
    }

    /**
     * Removing the activity first keeps it in the list at most once, even if this is called for it
     * again.
     */
    fun onActivityCreated(activity: Activity) {
        if (activity is CleverTapCountView) {
            removeCallbacks(activity)
            mNotificationViews.add(activity)
        }
    }

    fun onActivityDestroyed(activity: Activity) {
        if (activity is CleverTapCountView) {
            removeCallbacks(activity)
        }
    }

    /**
     * True only when the SDK reports that the bundle comes from CleverTap.
     */
    fun isCleverTapNotification(bundle: Bundle): Boolean {
        return CleverTapAPI.getNotificationInfo(bundle).fromCleverTap == true
    }

    /**
     * Does nothing when no CleverTap instance exists. The phone number is sanitized and prefixed
     * with +91 before it goes into the profile.
     */
    fun pushUserDataToCleverTap(userInfoData: CleverTapUserInfoData) {
        val cleverTap = AnalyticsManager.getCleverTap() ?: return

        val profileMap = HashMap<String, Any>()
        profileMap[PHONE] = "+91${CommonUtils.getSantizedNumber(userInfoData.mobileNo)}"
        profileMap[NAME] = userInfoData.name
        profileMap[BUSINESS_NAME] = userInfoData.businessName
        profileMap[IDENTITY] = userInfoData.merchantId
        profileMap[LANGUAGE] = VernacularHelper.language
        profileMap[NOTIFICATION_CHANNEL_KEY] = NotificationUtils.isNotificationsActive
        profileMap[MSG_SMS] = true
        profileMap[MSG_WHATSAPP] = true
        profileMap[MSG_PUSH] = true

        // onUserLogin() is called only once the login flag is set. APP_TYPE is added afterwards, so
        // only the pushProfile() update carries it.
        if (SharedPreferenceManager.getBoolean("analytics_profile_login", false)) {
            cleverTap.onUserLogin(profileMap)
        }

        profileMap[APP_TYPE] = AppInfoManager.appType
        cleverTap.pushProfile(profileMap)

        // A stored FCM token is registered with CleverTap only if it is present and isValidString
        // accepts it.
        SharedPreferenceManager.get("fcm_token_v7.2.94", null)?.let {
            if (isValidString(it)) {
                cleverTap.pushFcmRegistrationId(it, true)
            }
        }
    }

    /**
     * Only one activity listener is held, so a new registration replaces the previous one until
     * unregisterActivityInbox clears it.
     */
    fun registerActivityInbox(mActivityInboxListener: CTInboxListener){
        CleverTapNotificationCenter.mActivityInboxListener = mActivityInboxListener
    }

    fun unregisterActivityInbox(){
        mActivityInboxListener = null
    }

    /**
     * Asks every tracked CleverTapCountView to refresh its count. Views are added in
     * onActivityCreated and removed in onActivityDestroyed.
     */
    fun notifyRefreshToCleverTapNotificationViews() {
        mNotificationViews.forEach {
            it.refreshNotificationCount()
        }
    }
}
