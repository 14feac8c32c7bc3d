/*
 * Shows incoming payment notifications as a stacked list on a screen that can appear over the lock
 * screen, and closes itself and its task after a 30-second countdown unless the user acts first.
 * onCreate inflates the layout, and initView attaches the list and reads the "content" bundle.
 * Each bundle, from the launch intent or from a later onNewIntent, goes through
 * updateViewWithBundle, which prepends a row, logs a "loaded" event and starts the countdown. Taps
 * on a row, on settings or on the open-app button hand a deeplink to HomeActivity through
 * openDeeplink, while back, close and the timer's end remove the task instead.
 */
package com.dorvavo.app2.appUseCases.notification.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.notification.models.FullscreenTransactionData
import com.dorvavo.app2.databinding.ActivityFullScreenNotificationBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.utils.DateFormatPattern
import com.dorvavo.app2.helperPackages.utils.DateUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class FullScreenNotificationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs, and read by the timer ticks and every click
     * handler, so nothing may touch it earlier.
     */
    lateinit var mBinding: ActivityFullScreenNotificationBinding
    /**
     * Rows are added only by updateViewWithBundle, and row taps come back to onDetailClicked.
     */
    private val adapter = NotificationTransactionAdapter(::onDetailClicked)
    /**
     * Stays empty until the first bundle arrives, and each later bundle overwrites it, so click
     * events always report the most recent transaction type.
     */
    private var mTxnType = ""
    /**
     * Lazy, so every start and cancel acts on one shared timer; cancelling it on any exit path
     * stops the pending task removal.
     */
    private val mCountDownTimer by lazy {
        object : CountDownTimer(ActivityFinishTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,400 ms left is shown as 29 seconds.
                val time = (millisUntilFinished / 1000).toInt()
                mBinding.screenOffTv.text = "Screen will be locked in $time seconds"
            }

            override fun onFinish() {
                // When the countdown runs out with no interaction, the whole task is removed, not
                // just this screen.
                exitWithTask()
            }
        }
    }

    private fun exitWithTask() {
        finishAndRemoveTask()
    }

    private fun initView() {
        // Without the "content" bundle there is nothing to show, so the screen finishes before the
        // list or any listener is wired.
        val extras = intent.getBundleExtra("content")
        if (extras == null) {
            finish()
            return
        }
        mBinding.transactionRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.transactionRv.adapter = adapter
        updateViewWithBundle(extras)
        unlockScreen()
        mBinding.closeIv.setOnClickListener { onCloseClick(this, it) }

        // Shows the time the screen was created, not the transaction time, and onNewIntent does
        // not refresh it.
        mBinding.textViewTimeStamp.text = DateUtils.formatNow(DateFormatPattern.DAY_NAME_DATE)
    }

    /**
     * Rows without a valid detail deeplink ignore the tap and log nothing.
     */
    private fun onDetailClicked(transaction: FullscreenTransactionData) {
        if (transaction.detailDeeplink.isValidString()) {
            AnalyticsManager.recordEventWithParams("payment", mapOf(
                "product" to "full_notif",
                "screen" to "full_notif",
                "payload_param_1" to transaction.txnType,
                "marketing_event" to "yes",
                "action" to "click",
                "payload_param_2" to "txn_detail"
            ))
            openDeeplink(transaction.detailDeeplink)
        }
    }

    /**
     * The deeplink is not resolved here; it is passed as the data of a HomeActivity intent with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun openDeeplink(deeplink : String){
        try{
            val uri = Uri.parse(deeplink)
            val intent = Intent(this, HomeActivity::class.java)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The extra is added only when this screen is the first activity in its task; what it
            // changes is decided by HomeActivity.
            if (isTaskRoot) intent.putExtra("is_close_with_task", true)
            startActivity(intent)
            // Cancelled so the countdown cannot fire onFinish after control has moved to
            // HomeActivity.
            mCountDownTimer.cancel()
            finish()
        }catch (e : Exception){
            // A parse or launch failure is only logged, and the screen stays open with its timer
            // still running.
            e.logOnFirebase()
        }
    }

    /**
     * Runs again for every new bundle, so later notifications wake the screen too; from API 27 the
     * work goes to the two helpers, below it to window flags.
     */
    private fun unlockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            FullScreenTurnOnHelper.enableTurnScreenOn(this)
            FullScreenLockHelper.enableShowWhenLocked(this)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Asks the system to dismiss the keyguard with no callback, so the outcome is not
        // observed.
        keyguardManager.requestDismissKeyguard(this, null)
    }

    /**
     * Logs "hard_back" and then removes the whole task, the same way close and the timeout do.
     */
    override fun onBackPressed() {
        AnalyticsManager.recordEventWithParams("payment", mapOf(
            "product" to "full_notif",
            "screen" to "full_notif",
            "payload_param_1" to mTxnType,
            "marketing_event" to "yes",
            "action" to "click",
            "payload_param_2" to "hard_back"
        ))
        mCountDownTimer.cancel()
        exitWithTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFullScreenNotificationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    /**
     * When the screen is already running, a new bundle adds a row to the existing list instead of
     * replacing it; an intent without a bundle is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.getBundleExtra("content")
        if (extras != null) {
            updateViewWithBundle(extras)
            unlockScreen()
        }
    }

    fun updateViewWithBundle(data: Bundle) {
        // Bundles that arrive while the screen is finishing are dropped, so no row is added and
        // the timer does not restart after close.
        if (isFinishing) return

        with(data) {
            if (getString("tts_title")?.isNotEmpty() == true && SharedPrefUtils.isTTSEnabled()) {
            }

            // Missing keys become empty strings, which the adapter and the deeplink checks treat
            // as absent.
            val name = getString("payerName") ?: ""
            val amount = getString("amount") ?: ""
            val paymentSrc = getString("via") ?: ""
            val epoch = getString("timestamp") ?: ""
            val details = getString("detailsDeeplink") ?: ""
            val settings = getString("settingsDeeplink") ?: ""
            val view = getString("viewDeeplink") ?: ""
            val txnType = getString("txn_type") ?: ""
            mTxnType = txnType
            AnalyticsManager.recordEventWithParams("payment", mapOf(
                "product" to "full_notif",
                "screen" to "full_notif",
                "payload_param_1" to txnType,
                "marketing_event" to "yes",
                "action" to "loaded"
            ))
            // Inserting at index 0 keeps the newest transaction on top: after bundles A and then B
            // the list is [B, A], and the scroll keeps B in view.
            adapter.list.add(0, FullscreenTransactionData(amount,name,paymentSrc,epoch,details,txnType))
            adapter.notifyItemInserted(0)
            mBinding.transactionRv.layoutManager?.scrollToPosition(0)

            // start the auto-close countdown
            mCountDownTimer.start()

            // The listener is replaced on each bundle, so settings always uses the latest bundle's
            // deeplink.
            mBinding.settingIv.setOnClickListener { onSettingsClick(this@FullScreenNotificationActivity, settings, it) }

            // The button follows the latest bundle: hidden without a view deeplink, shown with one.
            if (!view.isValidString())
                mBinding.openAppBtn.hide()
            else
                mBinding.openAppBtn.visibility = View.VISIBLE

            // The listener captures this bundle's view deeplink and replaces the previous one;
            // cancel and finish run even when no deeplink opens, so a tap always closes this
            // screen without removing the task.
            mBinding.openAppBtn.setOnClickListener {
                AnalyticsManager.recordEventWithParams("payment", mapOf(
                    "product" to "full_notif",
                    "screen" to "full_notif",
                    "payload_param_1" to mTxnType,
                    "marketing_event" to "yes",
                    "action" to "click",
                    "payload_param_2" to "view_all_transaction"
                ))
                if (view.isValidString())
                    openDeeplink(view)
                mCountDownTimer.cancel()
                finish()
            }
        }
    }

    companion object {
        /**
         * 30,000 ms in total, with onTick updating the label every 1,000 ms.
         */
        private const val ActivityFinishTime = 30L * 1000

        @JvmStatic
        fun onCloseClick(activity: FullScreenNotificationActivity, view: View) = with(activity) {
            AnalyticsManager.recordEventWithParams("payment", mapOf(
                "product" to "full_notif",
                "screen" to "full_notif",
                "payload_param_1" to mTxnType,
                "marketing_event" to "yes",
                "action" to "click",
                "payload_param_2" to "close"
            ))
            mCountDownTimer.cancel()
            exitWithTask()
        }

        /**
         * Without a valid settings deeplink only the event is logged, and the screen and its timer
         * keep running.
         */
        @JvmStatic
        fun onSettingsClick(activity: FullScreenNotificationActivity, settings: String, view: View) = with(activity) {
            AnalyticsManager.recordEventWithParams("payment", mapOf(
                "product" to "full_notif",
                "screen" to "full_notif",
                "payload_param_1" to mTxnType,
                "marketing_event" to "yes",
                "action" to "click",
                "payload_param_2" to "settings"
            ))
            if (settings.isValidString())
                openDeeplink(settings)
        }
    }
}
