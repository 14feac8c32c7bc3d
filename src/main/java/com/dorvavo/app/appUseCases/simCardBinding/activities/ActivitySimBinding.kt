/*
 * The activity binds the user's number to one SIM by sending a data SMS from that SIM, with
 * SimBindingPresenter driving the steps. Once READ_PHONE_STATE and SEND_SMS are granted, it loads
 * the SIM list and posts checkBindingStatus, whose callbacks hold the presenter. The presenter
 * then calls back into this view. setupSIMUI shows a picker or starts binding at once, and
 * sendBindingSMS sends the hash. Two broadcast receivers handle the sent and delivered reports,
 * and a delivery starts the presenter's timer. The flow ends in simBindingDone,
 * verificationCheckTimeout or a cancel, and the receivers and timer are torn down in onDestroy.
 */
package com.dorvavo.app.appUseCases.simCardBinding.activities

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.collection.x0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks2.TaskDispatcher
import app.sim.adapter.SimSelectionAdapter
import app.sim.binding.BindingStatusTimer
import app.sim.binding.PlainErrorCallback
import app.sim.binding.RetryErrorCallback
import app.sim.binding.SimBindingPresenter
import app.sim.ui.SimBindingView
import app.status.StatusCallback
import prefs.PreferenceStore

import carbon.widget.Button

import com.airbnb.lottie.LottieAnimationView
import com.dorvavo.app.appUseCases.simCardBinding.api.SimBindingApi
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.PermissionHelper
import com.dorvavo.app.helperPackages.utils.SimInfoUtils
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager

import java.util.ArrayList
import java.util.HashMap

/**
 * This screen binds the user to a SIM by sending a data SMS from the chosen SIM, then reports the
 * send, delivery and verification results from SimBindingPresenter.
 */
class ActivitySimBinding : BaseActivity(), SimBindingView {
    /**
     * Listens for the "SMS_DELIVERED" action. getMessageDeliveredPIntent replaces it on every
     * send, and onDestroy unregisters and clears it.
     */
    private var smsDeliveredReceiver: BroadcastReceiver? = null

    private var smsSentReportReceiver: BroadcastReceiver? = null

    /**
     * Assigned only in the multi-SIM branch of setupSIMUI. Every !! use is behind isDualSim, which
     * applies the same size test that decided whether the adapter was built.
     */
    private var adapterSimCard: SimSelectionAdapter? = null

    private val simBindingPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS
    )
    /**
     * Each map describes one SIM, and this class reads its "slot" key (parsed with toInt) and its
     * "sim_id" key. performBindingOperation replaces the whole list, and a null result becomes an
     * empty list.
     */
    internal var _simList = ArrayList<kotlin.collections.HashMap<String, String>>()
    /**
     * Index into _simList. It starts at 0, which matches the adapter's initial selectedPosition,
     * and simSelectedWithPos updates it when a card is tapped.
     */
    internal var selectedSimPos = 0

    /**
     * Set to true only when the SMS_SENT receiver gets RESULT_OK. From then on, back opens the
     * cancel popup instead of closing the screen.
     */
    private var isVerificationStarted = false

    private lateinit var iLottieContainer: LinearLayout
    private lateinit var iSuccessAnimation: LottieAnimationView
    private lateinit var iSimCardList: RecyclerView
    private lateinit var iSimVerificationStatusContainer: LinearLayout
    private lateinit var iSimVerificationStatus: TextView
    private lateinit var iSimVerificationIcon: ImageView
    private lateinit var iVerifyingLoaderContainer: LinearLayout
    private lateinit var iBindingHeading: TextView
    private lateinit var iBindingDesc: TextView
    private lateinit var iProceedBtn: Button
    private lateinit var iSendSmsBtn: Button
    private lateinit var iloaderView: LoaderView
    private lateinit var metrics: DisplayMetrics
    private lateinit var iSimDetailsContainer: LinearLayout
    private lateinit var iPermissionContainer: LinearLayout

    /**
     * Created in onCreate before initView, because initView's call to performBindingOperation
     * reads it; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var iPresenterSimBinding: SimBindingPresenter

    /**
     * Runs from the Proceed button and again after a successful permission result. When the
     * permissions are missing, the request goes out with SB_PERMISSION_REQUEST_CODE and returns
     * through onRequestPermissionsResult and onPermissionResult, which call back here once both
     * are granted.
     */
    private fun checkBindingPermissions() {
        if (PermissionHelper.areAllGranted(simBindingPermissions)) {
            iSimDetailsContainer.visibility = View.VISIBLE
            iPermissionContainer.visibility = View.GONE
            performBindingOperation()
        } else {
            iSimDetailsContainer.visibility = View.GONE
            iPermissionContainer.visibility = View.VISIBLE
            permissionsManager.sendPermissionRequest(simBindingPermissions, SB_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Builds the delivery-report PendingIntent and registers its receiver. With request code 0 and
     * the same action, each call yields an equivalent PendingIntent. The previous receiver is
     * unregistered first so that a single report is handled only once.
     */
    private fun getMessageDeliveredPIntent(): PendingIntent {
        val c: Context = this
        val deliveredPI = Intent("SMS_DELIVERED")
        // Android 12 and later require a PendingIntent to declare its mutability, and the
        // broadcast needs no filling in, so it is immutable.
        val pI_delivered = PendingIntent.getBroadcast(c, 0, deliveredPI, PendingIntent.FLAG_IMMUTABLE)
        smsDeliveredReceiver?.let { unregisterReceiver(it) }
        smsDeliveredReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent) {
                // getResultCode is the status the telephony stack attached when it fired the
                // delivery PendingIntent.
                when (val code = getResultCode()) {
                    Activity.RESULT_OK -> {
                        recordEvent("sb_sms_delivered")
                        // The timer is stored on the presenter so that the cancel popup and
                        // onDestroy can stop it.
                        iPresenterSimBinding!!.countDownTimer = BindingStatusTimer(iPresenterSimBinding!!).start()
                    }
                    else -> {
                        // Only RESULT_CANCELED changes the screen here; any other non-OK code
                        // leaves the UI as it is.
                        if (code == Activity.RESULT_CANCELED) {
                            if (isDualSim()) {
                                // Unlocks the SIM picker that sendBindingSMS locked, so the user
                                // can pick a SIM and send again.
                                adapterSimCard!!.disabled = false
                                adapterSimCard!!.notifyDataSetChanged()
                            }
                            recordEvent("sb_delivered_sms_failed")
                            showHideBindingVerificationStatus(false, true, getString(R.string.something_went_wrong))
                        }
                    }
                }
            }
        }

        // The flags overload of registerReceiver is available from API 33. RECEIVER_NOT_EXPORTED
        // stops other apps from delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsDeliveredReceiver, IntentFilter("SMS_DELIVERED"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(smsDeliveredReceiver, IntentFilter("SMS_DELIVERED"))
        }
        return pI_delivered
    }

    /**
     * Follows the same pattern as the delivery intent, but for the send report. Only one receiver
     * stays registered, and its result decides whether verification has started or the screen
     * resets.
     */
    private fun getMessageSentPIntent(): PendingIntent {
        val c: Context = this
        val sentPI = Intent("SMS_SENT")
        val pI_sent = PendingIntent.getBroadcast(c, 0, sentPI, PendingIntent.FLAG_IMMUTABLE)
        smsSentReportReceiver?.let { unregisterReceiver(it) }
        smsSentReportReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                when (val code = getResultCode()) {
                    Activity.RESULT_OK -> {
                        recordEvent("sb_sms_sent")
                        // The SMS has left the device, so leaving now needs confirmation.
                        this@ActivitySimBinding.isVerificationStarted = true
                    }
                    else -> {
                        // Any send error resets the screen so the user can retry.
                        if (code != Activity.RESULT_OK) {
                            if (isDualSim()) {
                                adapterSimCard!!.disabled = false
                                adapterSimCard!!.notifyDataSetChanged()
                            }
                            recordEvent("sb_sent_sms_failed")
                            showHideBindingVerificationStatus(false, true, getString(R.string.something_went_wrong))
                        }
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsSentReportReceiver, IntentFilter("SMS_SENT"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(smsSentReportReceiver, IntentFilter("SMS_SENT"))
        }

        return pI_sent
    }

    /**
     * Must run after setContentView, since it looks up views from that layout. It wires the
     * buttons and loader, then starts the status check, which does nothing until both permissions
     * are granted.
     */
    private fun initView() {
        metrics = DisplayMetrics()
        // setupSIMUI later derives the card width from these metrics, so they have to be filled in
        // first.
        windowManager.defaultDisplay.getMetrics(metrics)

        val backBtn = findViewById<ImageView>(R.id.iBackBtn)

        iLottieContainer = findViewById(R.id.iLottieHolder)
        iSuccessAnimation = findViewById(R.id.iSuccessAnimation)

        iBindingDesc = findViewById(R.id.iBindingDesc)
        iBindingHeading = findViewById(R.id.iBindingHeading)
        iSendSmsBtn = findViewById(R.id.iSendSmsBtn)

        iSimDetailsContainer = findViewById(R.id.iSimDetailsContainer)
        iPermissionContainer = findViewById(R.id.iPermissionContainer)
        iSimCardList = findViewById(R.id.iSimCardList)
        iProceedBtn = findViewById(R.id.iProceedBtn)

        iProceedBtn.setOnClickListener { view -> onProceedClicked(view) }

        backBtn.setOnClickListener { view -> onBackButtonClicked(view) }

        iloaderView = findViewById(R.id.iLoaderContainer)

        iVerifyingLoaderContainer = findViewById(R.id.iVerifyingLoaderContainer)

        iSimVerificationStatusContainer = findViewById(R.id.iSimVerificationStatusContainer)
        iSimVerificationStatus = findViewById(R.id.iSimVerificationStatus)
        iSimVerificationIcon = findViewById(R.id.iSimVerificationIcon)

        // A retry from the loader reruns the whole sequence: permission check, SIM reload and
        // status request.
        iloaderView.setRetryListener { performBindingOperation() }

        iloaderView.setBackButtonListener { onBackPressed() }

        iSendSmsBtn.setOnClickListener { view -> onSendSmsClicked(view) }

        performBindingOperation()
    }

    /**
     * "Dual" means the list size is not exactly 1. Two SIMs give true, one gives false, and an
     * empty list also gives true.
     */
    private fun isDualSim(): Boolean {
        if (_simList == null) _simList = SimInfoUtils.getSimInfoList(DorvaVoApplication.appContext)
        return _simList.size != 1
    }

    /**
     * On the permission screen, Proceed logs the event and re-checks or requests the permissions.
     */
    fun onProceedClicked(view: View) {
        recordEvent("sb_proceed_permission")
        checkBindingPermissions()
    }

    fun onBackButtonClicked(view: View) {
        backButtonPressed()
    }

    private fun backButtonPressed() {
        recordEvent("sb_back")
        // While the binding is being verified, back asks before cancelling.
        if (isVerificationStarted) showCustomTextSimplePopup(this) else finish()
    }

    fun onSendSmsClicked(view: View) {
        recordEvent("sb_send_sms_clicked")
        // Uses the SIM at selectedSimPos. When its slot or sim_id is missing, the click is
        // ignored, and a non-numeric slot makes toInt throw NumberFormatException.
        val simSlot = _simList!![selectedSimPos]["slot"]
        var simId: String? = ""
        if (_simList!![selectedSimPos]["sim_id"] != null) simId = _simList!![selectedSimPos]["sim_id"]
        if (simId == null || simSlot == null) {
            return
        }
        // Passes the parsed slot and the id to the presenter, which starts binding.
        iPresenterSimBinding.startBinding(simSlot.toInt(), simId)
    }

    /**
     * Runs 3000 ms after simBindingDone: it hides the success animation and closes the screen.
     */
    fun lambdaSimBindingDone() {
        iLottieContainer.visibility = View.GONE
        finish()
    }

    /**
     * Handles three outcomes. If every permission is granted and the code matches, the check
     * reruns. If the first permission is denied and no rationale may be shown (the "don't ask
     * again" state), the settings dialog opens. Otherwise, for example after one plain denial, the
     * screen closes.
     */
    private fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PermissionHelper.areAllGranted(permissions)) {
            if (requestCode == SB_PERMISSION_REQUEST_CODE) checkBindingPermissions()
        } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(
                permissions[0]
            )
        ) {
            HelperUtils.showSettingsDialog(this, resources.getString(R.string.payment_screen_permission_message))
        } else {
            finish()
        }
    }

    /**
     * Does nothing unless both permissions are granted. An empty SIM list closes the screen.
     * Otherwise it shows the bare loader and posts checkBindingStatus with install_id and
     * device_id under "payload" and the metadata under "meta".
     */
    private fun performBindingOperation() {
        if (PermissionHelper.areAllGranted(simBindingPermissions)) {
            iSimDetailsContainer.visibility = View.VISIBLE
            iPermissionContainer.visibility = View.GONE

            _simList = SimInfoUtils.getSimInfoList(DorvaVoApplication.appContext) ?: ArrayList()

            // No SIM card found, nothing to bind
            if (_simList.isEmpty()) {
                finish()
                return
            }

            // Check the binding status of this device
            val presenter = iPresenterSimBinding
            PreferenceStore.getString("install_id", "")
            AppInfoManager.getUuid()
            // The presenter's view is this activity, so this lands in showLoader with no error
            // text and the "only_loader" type.
            presenter.view.showLoader(false, "only_loader")
            val successCallback = StatusCallback(presenter, 1)
            val errorCallback = RetryErrorCallback(presenter)
            val payload = HashMap<String, Any?>()
            payload["install_id"] = PreferenceStore.getString("install_id", "")
            payload["device_id"] = AppInfoManager.getUuid()
            val body = HashMap<String, Any>()
            body["meta"] = BasePresenter.getMetaData()
            body["payload"] = payload
            val call = RetrofitFactory.buildRetrofit(x0_2.q().toString(), false)
                .create(SimBindingApi::class.java)
                .checkBindingStatus(UserSessionHelper.getVisaId(), body)
            // Results are handled by the callbacks: success goes to StatusCallback with the
            // presenter and 1, failure to RetryErrorCallback.
            NetworkUtils.enqueueWithListener(call, successCallback, errorCallback)
        }
    }

    /**
     * Because setCancelable is false, only the two buttons close the dialog. Confirm stops the
     * status timer. With no pending call the screen closes; with one, that call is cancelled and
     * verifyBindingStatus is posted with the presenter's bindingId.
     */
    private fun showCustomTextSimplePopup(context: Context) {
        AlertDialog.Builder(context).apply {

            setTitle("Cancel Verifying Mobile Number?")
            setMessage("An SMS was sent from your device to verify your mobile number. If you leave now, you'll need to send another SMS when you retry later. Are you sure?")
            setCancelable(false)

            setPositiveButton(context.resources.getString(R.string.confirm)) { dialog, _ ->
                // Cancel the timer when positive button clicked
                iPresenterSimBinding.countDownTimer?.cancel()
                // Clearing the field after cancel stops onDestroy from cancelling the same timer a
                // second time.
                iPresenterSimBinding.countDownTimer = null
                if (iPresenterSimBinding.pendingCall == null) simBindingCancelled()
                // Cancel the pending status call and ask the server to verify the binding once more
                iPresenterSimBinding.pendingCall?.let {
                    it.cancel()
                    val presenter = iPresenterSimBinding
                    val successCallback = TaskDispatcher(presenter, 1)
                    val errorCallback = PlainErrorCallback(presenter)
                    val call = RetrofitFactory.createRetrofit(x0_2.q().toString())
                        .create(SimBindingApi::class.java)
                        .verifyBindingStatus(UserSessionHelper.getVisaId(), presenter.bindingId)
                    NetworkUtils.enqueueWithListener(call, successCallback, errorCallback)
                }
                dialog.dismiss()
            }

            setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    /**
     * Switches to the sending state: any earlier status is hidden and the text is set to the
     * starting-binding strings. The Send button is disabled and its background alpha drops to 64
     * of 255, about 25% opacity, so it looks dimmed. The flag only shows or hides the verifying
     * loader.
     */
    private fun showHideVerifyingInScreenLoader(show: Boolean) {
        if (iSimVerificationStatusContainer.visibility == View.VISIBLE) iSimVerificationStatusContainer.visibility = View.GONE
        iBindingDesc.setText(R.string.starting_binding_process)
        iBindingHeading.setText(R.string.sim_binding_heading_3)
        iSendSmsBtn.isEnabled = false
        iSendSmsBtn.getBackground().setAlpha(64)
        iVerifyingLoaderContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Uses sim_sms_sending_failed as the default failure text.
     */
    private fun showHideBindingVerificationStatus(isVerified: Boolean, show: Boolean) {
        showHideBindingVerificationStatus(isVerified, show, getString(R.string.sim_sms_sending_failed))
    }

    /**
     * Heading and description change only on failure, and the single-SIM or multi-SIM wording
     * follows isDualSim. The Send button is always re-enabled at full alpha 255 with the try-again
     * label. ewMsg is shown only when isVerified is false.
     */
    private fun showHideBindingVerificationStatus(isVerified: Boolean, show: Boolean, ewMsg: String) {
        if (iVerifyingLoaderContainer.visibility == View.VISIBLE) iVerifyingLoaderContainer.visibility = View.GONE
        if (!isVerified) {
            iBindingHeading.setText(R.string.sim_binding_heading_2)
            if (isDualSim()) iBindingDesc.setText(R.string.sim_binding_desc_dual)
            else iBindingDesc.setText(R.string.sim_binding_desc_single)
        }
        iSendSmsBtn.isEnabled = true
        iSendSmsBtn.getBackground().setAlpha(255)
        iSendSmsBtn.setText(R.string.try_again)
        iSimVerificationStatusContainer.visibility = if (show) View.VISIBLE else View.GONE
        iSimVerificationStatus.text = if (isVerified) getString(R.string.verification_success) else ewMsg
        iSimVerificationIcon.setImageResource(if (isVerified) R.drawable.ic_round_check_circle_24 else R.drawable.ic_round_error_24)
        iSimVerificationStatus.setTextColor(if (isVerified) resources.getColor(R.color.color_control_normal) else resources.getColor(R.color.redMain))
    }

    /**
     * Logs the tapped position as the string parameter "key", then stores it as the SIM that the
     * next send will use.
     */
    private fun simSelectedWithPos(position: Int) {
        val params = HashMap<String, Any>()
        params["key"] = position.toString()
        recordEventWithParams("sb_sim_selected", params)
        selectedSimPos = position
    }

    /**
     * Back logs the event and closes, or asks first while verification is running.
     */
    override fun onBackPressed() {
        backButtonPressed()
    }

    /**
     * The presenter gets its view before initView runs, because initView's status check sends
     * presenter callbacks back to this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_screen_selection)
        trackScreenView("sim_binding")
        iPresenterSimBinding = SimBindingPresenter()
        iPresenterSimBinding.view = this
        initView()
    }

    /**
     * Receivers stay registered while paused so send and delivery reports still arrive; they are
     * unregistered and nulled at destroy.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Stops the status timer so it does not keep running after the screen is gone. The null checks
     * cover a destroy that happens before any SMS was sent, when no receiver exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        iPresenterSimBinding.countDownTimer?.cancel()
        if (smsSentReportReceiver != null) {
            unregisterReceiver(smsSentReportReceiver)
            smsSentReportReceiver = null
        }
        if (smsDeliveredReceiver != null) {
            unregisterReceiver(smsDeliveredReceiver)
            smsDeliveredReceiver = null
        }
    }

    /**
     * Empty permission or result arrays are skipped, so onPermissionResult can safely read index 0
     * of both.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (permissions.size != 0 && grantResults?.size!!.toInt() > 0) {
            onPermissionResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Locks the picker, shows the verifying loader and registers fresh receivers before sending.
     * The hash goes out as its UTF-8 bytes in a data SMS to port 0, with a null service centre so
     * the default one is used.
     */
    override fun sendBindingSMS(mobile: String, hash: String, slot: Int) {
        if (isDualSim()) {
            adapterSimCard!!.disabled = true
            adapterSimCard!!.notifyDataSetChanged()
        }
        showHideVerifyingInScreenLoader(true)
        val context: Context = DorvaVoApplication.appContext
        val messageSentPIntent = getMessageSentPIntent()
        val messageDeliveredPIntent = getMessageDeliveredPIntent()
        val bytes = hash.toByteArray()
        val activeSubscriptionInfoList: List<SubscriptionInfo> =
            SubscriptionManager.from(context).activeSubscriptionInfoList!!
        // With a single active SIM that one is used, otherwise the SIM in the given slot
        if (activeSubscriptionInfoList.size == 1) {
            SmsManager.getSmsManagerForSubscriptionId(activeSubscriptionInfoList[0].subscriptionId)
                .sendDataMessage(mobile, null, 0.toShort(), bytes, messageSentPIntent, messageDeliveredPIntent)
        } else {
            SmsManager.getSmsManagerForSubscriptionId(activeSubscriptionInfoList[slot].subscriptionId)
                .sendDataMessage(mobile, null, 0.toShort(), bytes, messageSentPIntent, messageDeliveredPIntent)
        }
    }

    /**
     * An empty SIM list closes the screen. With more than one SIM, the user picks from a
     * horizontal list. With exactly one, the list is hidden and binding starts at once, or the
     * screen closes if the SIM's slot or id is missing.
     */
    override fun setupSIMUI() {
        if (_simList?.size == 0) {
            finish()
            return
        }
        if (isDualSim()) {
            val lm = LinearLayoutManager(this)
            lm.setOrientation(LinearLayoutManager.HORIZONTAL)
            // Fits two cards per screen width. For example, on a 1080 px wide screen each card is
            // 1080 / 2 - 119 = 421 px wide.
            val simCardWidth = metrics.widthPixels / 2 - 119
            val simSelectedListener = SimSelectionAdapter.SimSelectionListener { position -> simSelectedWithPos(position) }
            val adapter = SimSelectionAdapter()
            adapter.selectedPosition = 0
            adapter.disabled = false
            adapter.listener = simSelectedListener
            adapter.items = _simList
            adapter.itemWidth = simCardWidth
            adapterSimCard = adapter
            iSimCardList.adapter = adapter
            iSimCardList.layoutManager = lm
        } else {
            iSimCardList.visibility = View.GONE
            val simSlot = _simList[selectedSimPos]["slot"]
            var simId: String? = ""
            if (_simList[selectedSimPos]["sim_id"] != null) simId = _simList[selectedSimPos]["sim_id"]
            if (simId == null || simSlot == null) {
                finish()
                return
            }
            iPresenterSimBinding.startBinding(simSlot.toInt(), simId)
        }
    }

    override fun showLoader(showSomethingWrong: Boolean, type: String?) {
        // Looks the view up here in case this runs before initView has assigned it, which would
        // otherwise throw on the lateinit field.
        if (!this::iloaderView.isInitialized) iloaderView = findViewById(R.id.iLoaderContainer)
        // A true flag shows the retry error text; false passes a null error, so only the loader
        // state given by type is shown.
        val error: String? = if (showSomethingWrong) resources.getString(R.string.oops_something_went_wrong_retry) else null
        iloaderView.showState(error, type)
    }

    override fun hideLoader() {
        iloaderView.reset()
    }

    override fun simBindingCancelled() {
        finish()
    }

    /**
     * Hides Send, shows the verified status and plays the success animation, which is loaded from
     * the named asset file.
     */
    override fun simBindingDone() {
        recordEvent("sb_completed")
        iSendSmsBtn.visibility = View.GONE
        showHideBindingVerificationStatus(true, true)
        iLottieContainer.visibility = View.VISIBLE
        iSuccessAnimation.setAnimation("dorvavo_blue_success.json")
        iSuccessAnimation.playAnimation()
        // Handler() posts on the current thread's Looper, so the call must come from a thread that
        // has one, such as the main thread.
        Handler().postDelayed({ lambdaSimBindingDone() }, 3000)
    }

    /**
     * Unlocks the SIM picker and shows the verification-failed text, so the user can send again.
     */
    override fun verificationCheckTimeout() {
        if (isDualSim()) {
            adapterSimCard!!.disabled = false
            adapterSimCard!!.notifyDataSetChanged()
        }
        showHideBindingVerificationStatus(false, true, getString(R.string.sb_verification_failed))
    }

    companion object {
        const val OPERATOR_INFO_RESULT_CODE = 2398
        /**
         * Passed to sendPermissionRequest and matched again in onPermissionResult before the check
         * reruns.
         */
        private const val SB_PERMISSION_REQUEST_CODE = 3003

        /** The loader's retry: binding starts over. */
        @JvmStatic
        fun initiateSimCardBinding(activity: ActivitySimBinding) = activity.performBindingOperation()

        /** The cancel-verification popup's cancel button closes the popup. */
        @JvmStatic
        fun dismissDialog(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()
    }

}
