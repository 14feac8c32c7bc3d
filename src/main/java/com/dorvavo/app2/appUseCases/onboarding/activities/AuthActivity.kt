/*
 * Runs the sign-in screen, which offers two routes: binding one of the device's SIM cards, or
 * typing a 10-digit mobile number to receive an OTP. The activity is the view for AuthPresenter,
 * which handles SIM binding, and for OtpLoginPresenter, which requests, auto-reads and verifies
 * the OTP. Clicks start the presenters' work, and their callbacks drive the loaders, open
 * follow-up screens through screenRouter and finally route home or to a deeplink. Permissions and
 * location are checked on create, on SIM state broadcasts and before each action; any gap opens
 * the permissions screen. typeOfView is copied into both presenters and tags analytics events.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.adapters.SimCardAdapter
import com.dorvavo.app2.appUseCases.onboarding.dialogs.DialogDeletedAccountMessage
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginRequestOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import com.dorvavo.app2.appUseCases.onboarding.presenters.AuthPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.AuthView
import com.dorvavo.app2.appUseCases.onboarding.presenters.LocationTaskHandler
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginView
import com.dorvavo.app2.databinding.ActivityAuthBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.analytics.OnePixelConsentEventTracker
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.DorvaVoDatabase
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.sensor.AppSensorManager
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.LanguageHelper
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.UiUtils.setClickDelayListener
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthActivity : Hilt_AuthActivity(), AuthView, OtpLoginView {

    /**
     * Both this permission set and enabled location are required before any SIM list is built or
     * any login call starts.
     */
    private val mRequiredPermissions = PermissionsManager.getDefaultMandatoryPermissions()

    /**
     * Holds "sign_with_sim" or "sign_non_sim", as set by alterOptionsPostRPSPermission. It is sent
     * as the "screen" analytics parameter, and setTypeOfView copies it into the presenters.
     */
    var typeOfView = "sign_with_sim"

    /**
     * Together with mRunnable, holds the 30-second OTP fallback posted in onRequestOtpSuccess, so
     * that onOtpReadSuccess and onDestroy can cancel it.
     */
    private var mHandler : Handler? = null
    private var mRunnable : Runnable? = null

    private lateinit var binding: ActivityAuthBinding

    @Inject
    lateinit var simBindingManager: SimBindingManager

    /**
     * Built lazily on first use, which comes after injection has set simBindingManager. Reading
     * that lateinit field before it is set would throw.
     */
    private val authPresenter: AuthPresenter by lazy {
        AuthPresenter(this, this, simBindingManager)
    }
    private val otpLoginPresenter: OtpLoginPresenter by lazy {
        OtpLoginPresenter(this, this)
    }

    /**
     * Stays null until setupSIMCardInterface runs with a non-empty list. Until then the refresh
     * calls on it do nothing.
     */
    private var adapterSimCard: SimCardAdapter? = null
    private var simCardList = ArrayList<AuthOptionData>()
    private var simChangeReceiver: BroadcastReceiver? = null

    /**
     * Set by onGoogleApiClientConnected and cleared when the 1099 result is not OK. While it is
     * non-null, focusing the number field shows the hint dialog.
     */
    private var mNumberSuggestionIntent: PendingIntent? = null

    private var dialog: DialogDeletedAccountMessage? = null

    /**
     * Set to true by simBindingFailed, and no code in this class sets it back to false.
     * resumeSimBindLoading reads it to decide whether the loader stays visible.
     */
    private var isBindingFailed = false

    private val mSensorManager : AppSensorManager by lazy {
        AppSensorManager(this)
            { onPhoneShaken() }
    }

    companion object {
        /**
         * Request code passed to openConfirmOtpForResult. A cancelled result for it cancels the
         * pending SIM binding in onActivityResult.
         */
        private const val VerifyOtpForResult = 1501
        /**
         * Extra key checked on a cancelled 1401 result. When it is true, this activity finishes.
         */
        const val FINISH_AUTH_ACTIVITY_INTENT = "finish_auth_activity"

        @JvmStatic
        fun resumeSimBindLoading(activity: AuthActivity) = with(activity) {
            showLoading()
            // After a binding failure the loader just shown is hidden again, so the delayed call
            // does not reopen a loader over the error state.
            if (isBindingFailed) {
                hideLoading()
            }
        }

        @JvmStatic
        fun openConfirmOtpScreen(activity: AuthActivity) = with(activity) {
            hideLoading()
            otpLoginPresenter.stopOtpRead()
            screenRouter.openConfirmOtpLogin(otpLoginPresenter.mobile, otpLoginPresenter.uuid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before any permission check, and unregistered in onDestroy.
        registerSimChangeReceiver()

        initMobileNumberView()
        setClickActions()

        AppInfoManager.generateDeviceSerialId()

        // Either a missing permission or disabled location opens the permissions screen. The SIM
        // list is built only when both are satisfied, and later through the 1401 result.
        if (!permissionsManager.hasPermission(mRequiredPermissions) || !LocationHandler.isLocationEnabled()) {
            screenRouter.openPermissionsScreen()
        } else {
            setupSimView()
            AnalyticsManager.recordEvent("login_signup_page_load")
        }

        setupText()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.toolbarFL.backIv.hide()

        // Runs on a background dispatcher in a new scope that is not tied to this activity, so
        // destroying the activity does not cancel the upload.
        CoroutineScope(Dispatchers.Default).launch {
            uploadOnePixelConsentEvent()
        }
    }

    private fun uploadOnePixelConsentEvent() {
        // If getInstance returns null, the ?. call passes null to the uploader.
        OnePixelConsentEventTracker.uploadLocalEventToServer(DorvaVoDatabase.getInstance()?.onePixelConsent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 101 comes from the language selection opened in setClickActions. All visible
        // strings are reloaded in the new language.
        if (requestCode == 101) {
            setupText()
        } else if (requestCode == 1099) {
            if (resultCode == RESULT_OK) {
                otpLoginPresenter.parseCredential(data)
            } else {
                mNumberSuggestionIntent = null
                binding.etMobileNumber.requestFocus()
            }
        } else if (requestCode == 1401) {
            if (resultCode == RESULT_CANCELED) {
                if (data?.getBooleanExtra(FINISH_AUTH_ACTIVITY_INTENT, false) == true) {
                    finish()
                }
            } else {
                setupSimView()
                AnalyticsManager.recordEvent("login_signup_page_load")
            }
        } else if (requestCode == VerifyOtpForResult && resultCode == RESULT_CANCELED) {
            showLoading()
            authPresenter.cancelSimBind()
        }
    }

    fun onPhoneShaken() {
        screenRouter.openDevConsole()
    }

    private fun setupSimView() {
        // The list is cleared first, so a repeated call, such as one from a SIM state broadcast,
        // does not add the same cards twice.
        simCardList.clear()
        alterOptionsPostRPSPermission()
        setupSIMCardInterface()
    }

    private fun alterOptionsPostRPSPermission() {
        // A null result means no SIM was detected and switches the screen to the non-SIM layout. A
        // non-null empty list keeps the SIM layout but builds no adapter.
        var tempList = SimCardUtils.getSimCardsForAuth(DorvaVoApplication.getContext())
        if (tempList != null) {
            hideNoSimCardDetectedView()
            typeOfView = "sign_with_sim"
            setTypeOfView()
            simCardList.addAll(tempList)
            // On the first pass the adapter is still null, so this call does nothing. The cards
            // appear once setupSIMCardInterface creates the adapter.
            adapterSimCard?.refreshAuthOptionsData(simCardList)
        } else {
            showToast(getString(R.string.no_sim_card_detected))
            typeOfView = "sign_non_sim"
            setTypeOfView()
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                    "screen" to typeOfView
                )
            )
            showNoSimCardDetectedView()
        }
    }

    private fun hideNoSimCardDetectedView() {
        binding.titleTV.show()
        binding.noSimView.hide()
    }

    private fun setupSIMCardInterface() {
        // With no cards, no adapter is built and the RecyclerView keeps whatever it showed before.
        if (simCardList.isEmpty()) return
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        (mLayoutManager as LinearLayoutManager).orientation = RecyclerView.VERTICAL
        adapterSimCard = SimCardAdapter(object : SimCardAdapter.ClickListener {
            override fun onCategorySelected(position: Int) {
                // Only options of type "sim" start binding. When no network is available the tap
                // is ignored without a message.
                if (simCardList[position].optionType == "sim") {
                    if (permissionsManager.hasPermission(mRequiredPermissions) && LocationHandler.isLocationEnabled()) {
                        if (isNetworkAvailable) checkSendSMSPermission(simCardList[position])
                    } else {
                        screenRouter.openPermissionsScreen()
                    }
                }
            }
        }, simCardList)
        binding.rvSim.layoutManager = mLayoutManager
        binding.rvSim.adapter = adapterSimCard
    }

    private fun showNoSimCardDetectedView() {
        binding.titleTV.hide()
        binding.noSimDetectedTitle.text = getString(R.string.no_sim_card_detected_text)
        binding.noSimDetectedDesc.text = getString(R.string.insert_a_sim_card_to_continue)
        binding.noSimView.show()
        // Hides the manual-number input as well, which leaves the no-SIM message as the only
        // content.
        binding.continueBtnContainer.hide()
        binding.mobileContainer.hide()
        hideError()
    }

    private fun unRegisterSimChangeReceiver() {
        simChangeReceiver?.let { unregisterReceiver(it) }
    }

    private fun registerSimChangeReceiver() {
        simChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each SIM state change rebuilds the list when permissions and location are still
                // in place. Otherwise it sends the user back to the permissions screen.
                if (permissionsManager.hasPermission(mRequiredPermissions) && LocationHandler.isLocationEnabled()) {
                    setupSimView()
                } else {
                    screenRouter.openPermissionsScreen()
                }
            }
        }

        // From API 33 a receiver registered at runtime must state whether it is exported. Both
        // branches limit senders to holders of READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var intentFilter = IntentFilter()
            intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED")
            registerReceiver(
                simChangeReceiver,
                intentFilter,
                "android.permission.READ_PHONE_STATE",
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            var intentFilter = IntentFilter()
            intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED")
            registerReceiver(
                simChangeReceiver,
                intentFilter,
                "android.permission.READ_PHONE_STATE",
                null
            )
        }
    }

    private fun initMobileNumberView() {
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val s = editable?.toString() ?: ""
                // Rejected text loses its first character. Because setText runs this watcher
                // again, characters are stripped from the front until the text is empty or
                // accepted.
                if (s.isNotEmpty() && !CommonUtils.isValidMobile(s)) {
                    binding.etMobileNumber.setText(s.subSequence(1, s.length))
                    return
                }
                // Continue is enabled only at exactly 10 characters: 9 or 11 characters leave it
                // disabled.
                binding.btnContinue.isEnabled = s.length == 10
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.btnContinue.setClickDelayListener {
            // The same checks run again on each tap, because permissions or location can change
            // after the screen was built.
            if (permissionsManager.hasPermission(mRequiredPermissions) && LocationHandler.isLocationEnabled()) {
                if (isNetworkAvailable) {
                    AnalyticsManager.recordEventWithParams(
                        "login_signup_initiation", mapOf(
                            "screen" to typeOfView,
                            "payload_param_1" to "phone_number"
                        )
                    )
                    val mobile = binding.etMobileNumber.text.toString()
                    showLoading(getString(R.string.verifying_otp))
                    // The loader stays up until onRequestOtpSuccess, onLoginFailed or a later
                    // callback hides it.
                    otpLoginPresenter.requestOtp(mobile)

                }
            } else {
                screenRouter.openPermissionsScreen()
            }
        }

        binding.etMobileNumber.setOnFocusChangeListener { _, hasFocus ->
            mNumberSuggestionIntent?.let {
                if (hasFocus && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                    otpLoginPresenter.showHintDialog(this, it)
                }
            }
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) otpLoginPresenter.initGoogleApiClient(this)
    }

    override fun onHintMobileParsed(mobile: String) {
        binding.etMobileNumber.setText(mobile)
        // Puts the cursor after the last digit so the user can keep editing from the end.
        binding.etMobileNumber.setSelection(mobile.length)
    }

    override fun onGoogleApiClientConnected(intent: PendingIntent) {
        this.mNumberSuggestionIntent = intent
    }

    override fun onDeviceAlreadyRegistered() {
        hideLoading()
        loaderContainerView.timerLoaderView.hideLoader()
        hideLoading()
    }

    override fun onRequestOtpSuccess(data: LoginRequestOtpData) {
        // When openIfAppUpdateAvailable returns true, it has already taken over navigation and no
        // OTP step starts.
        if (!screenRouter.openIfAppUpdateAvailable(data)) {
            // When isOtpScreen is set, the OTP is entered by hand right away. Otherwise
            // auto-reading starts and a 30-second fallback is armed.
            if (data.isOtpScreen) {
                hideLoading()
                screenRouter.openConfirmOtpLogin(otpLoginPresenter.mobile, otpLoginPresenter.uuid)
            } else {
                // The no-argument Handler uses the Looper of the calling thread.
                mHandler = Handler()

                mRunnable = Runnable { openConfirmOtpScreen(this) }

                mHandler?.postDelayed(mRunnable as Runnable, 30000L)
                otpLoginPresenter.readOtp(this)
            }
        }
    }

    override fun onOtpReadSuccess(otp: String) {
        // Cancels the fallback first, so the manual-entry screen does not open while verification
        // is already running.
        mRunnable?.let { mHandler?.removeCallbacks(it) }
        otpLoginPresenter.verifyOtp(otpLoginPresenter.mobile, otpLoginPresenter.uuid, otp)
    }

    override fun onLoginFailed(message: String) {
        hideLoading()
        showSnackBar(window?.decorView, message, true, true)
    }

    override fun onLoginSuccess(data: LoginVerifyOtpData) {
        loaderContainerView.timerLoaderView.cancelTimer()
        // A deeplink together with app type "v1" hands control to the other app and finishes. Any
        // other case stores the login flag and routes home.
        if (StringUtils.isValidString(data.deeplink) &&
            AppInfoManager.appType == "v1") {
            AppInfoManager.saveApp1RegistrationState()
            AppConfigurationManager.mApp2Utility?.openApp1DeeplinkWithoutUserInfo(this,
                data.deeplink.orEmpty())
            this.finish()
        } else {
            SharedPreferenceManager.save("analytics_profile_login", true)
            selectAndShowHome()
        }
    }

    override fun onInvalidOtp() {}

    override fun onCancelSimBindResponse() {
        hideLoading()
    }

    override fun onAccountDeleted(accountDeletedMessage: String) {
        if (!isFinishing && !isDestroyed) {
            // The guard avoids attaching a dialog window to an activity that is finishing or
            // already destroyed.
            dialog = DialogDeletedAccountMessage(this, accountDeletedMessage)
            dialog?.show()
        }
    }

    private fun sendSMSIntent() {
        try {
            // Exceptions from the status check are logged and counted as a "sim_binding_exception"
            // failure. The loader is left as it is.
            authPresenter.checkSimBindStatus()
        } catch (exception: Exception) {
            exception.logOnFirebase()
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                    "failure_reason" to "sim",
                    "screen" to typeOfView,
                    "module" to "error_msg",
                    "marketing_event" to "yes",
                    "action" to "loaded",
                    "payload_param_1" to "sim_binding_exception"
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the strings on every start, so a language change made elsewhere shows up when
        // the user returns.
        setupText()
    }

    override fun onInitSimBindSuccess(data: InitSimBindData) {
        // When an update screen took over, the binding that was just started is cancelled before
        // returning.
        if (screenRouter.openIfAppUpdateAvailable(data)) {
            authPresenter.cancelSimBind()
            return
        }

        val timerLoaderView = loaderContainerView.timerLoaderView
        // From here on the presenter receives this loader's timer events.
        timerLoaderView.setTimerCallback(authPresenter)
        timerLoaderView.viewBinding.infoMsgTv.text = getString(R.string.sending_sms_msg)

        // With SEND_SMS granted and auto-send allowed by the presenter, the SMS goes out silently.
        // Otherwise the user must send it from the SMS app.
        if (autoSmsSendEnabled()) {
            authPresenter.sendDataSms(this)

            // After 500 ms the loader switches to the verification look and starts its timer. The
            // guard stops this when the activity has gone by then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing && !isDestroyed) {
                    timerLoaderView.loadGif(R.drawable.mobile_loader)
                    timerLoaderView.viewBinding.alertMsgTv.visibility = View.VISIBLE
                    timerLoaderView.viewBinding.alertMsgTv.text =
                        getString(R.string.do_not_press_back_msg)
                    timerLoaderView.viewBinding.infoMsgTv.text =
                        getString(R.string.verifiying_your_account)
                    timerLoaderView.startTimer()
                }
            }, 500)
        } else {
            // Fills an SMS app compose screen with the sender number and the hash as body. The
            // status check then starts at once, and after 30 seconds resumeSimBindLoading restores
            // the loader.
            val uriSms = Uri.parse("smsto:" + data.senderNumber)

            val intent = Intent(Intent.ACTION_VIEW, uriSms)
            intent.putExtra("address", data.senderNumber)
            intent.putExtra("sms_body", data.hash)
            intent.putExtra("exit_on_sent", true)
            Toast.makeText(this, R.string.please_send_sms, Toast.LENGTH_LONG).show()
            startActivityForResult(intent, 1004);
            sendSMSIntent()

            Handler(Looper.getMainLooper()).postDelayed({ resumeSimBindLoading(this) }, 30000)
        }
    }

    override fun onSimBindFailed() {
        // Brings back the manual-number route, marks the failure and cancels the binding on the
        // server side before removing the loader.
        loaderContainerView.timerLoaderView.hideLoader()
        showError(getString(R.string.problem_verifying_phone))
        simBindingFailed()
        authPresenter.cancelSimBind()
        hideLoading()
    }

    private fun simBindingFailed() {
        binding.continueBtnContainer.show()
        binding.mobileContainer.show()
        adapterSimCard?.refreshAuthOptionsData(simCardList)
        isBindingFailed = true
    }

    override fun onSimBindSuccess(data: SimbindingStatus, simId: String, initData: InitSimBindData?) {

        // Without the init data there is no txnId for the confirm screen, so the call is handled
        // as a failure.
        if (initData == null) {
            onSimBindFailed()
            return
        }

        loaderContainerView.timerLoaderView.hideLoader()
        // The !! throws a NullPointerException here if the status has no uuid.
        val uuid = data.uuid!!
        // Its result returns to onActivityResult under VerifyOtpForResult.
        screenRouter.openConfirmOtpForResult(uuid, initData.txnId, VerifyOtpForResult, simId)

        hideLoading()
    }

    override fun onVerifyOtpSuccess(data: LoginVerifyOtpData) {
        if (StringUtils.isValidString(data.deeplink) &&
            AppInfoManager.appType == "v1") {
            AppInfoManager.saveApp1RegistrationState()
            AppConfigurationManager.mApp2Utility?.openApp1DeeplinkWithoutUserInfo(this,
                data.deeplink.orEmpty())
            this.finish()
        } else {
            SharedPreferenceManager.save("analytics_profile_login", true)
            val isExistingUser: Boolean = data.isExistingUser
            val referral: String? =
                SharedPreferenceManager.get("referralId", null)

            // Only a new user with no stored referralId sees the referral page. For example, a new
            // user with a stored referral goes straight home.
            if (!isExistingUser && referral == null) {
                screenRouter.openReferralPage()
            } else {
                selectAndShowHome()
            }
        }
    }

    private fun selectAndShowHome() {
        AppInfoManager.clearApp1RegistrationState()
        // App type "v2" opens the home screen directly. Any other type uses the v1 callback, which
        // opens nothing if it is null.
        if (AppInfoManager.appType == "v2") {
            screenRouter.openHome(true)
        } else {
            ScreenRouter.v1RoutingCallback?.openHomeV1(this, null)
        }

        // Finishes this activity and the activities below it in the same task, so back does not
        // return to sign-in.
        this.finishAffinity()
    }

    private fun autoSmsSendEnabled(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) ==
                PackageManager.PERMISSION_GRANTED && authPresenter.autoSimSendSms()
    }

    override fun onResume() {
        super.onResume()

        // Location fetching starts again on every resume.
        LocationTaskHandler.startFetchingLocation()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun checkSendSMSPermission(data: AuthOptionData) {
        if (data.optionType == "sim") {
            AnalyticsManager.recordEventWithParams(
                "login_signup_initiation", mapOf(
                    "screen" to typeOfView,
                    "payload_param_1" to "sim${data.slotIndex}"
                )
            )
            showSimBindingLoader()
            // The auto-send decision is taken now and passed along with the chosen SIM option.
            authPresenter.initSimBind(data, autoSmsSendEnabled())
        }
    }

    override fun onDestroy() {
        unRegisterSimChangeReceiver()
        // Drops the pending 30-second fallback, so it cannot open a screen after the activity is
        // destroyed.
        mRunnable?.let { mHandler?.removeCallbacks(it) }
        mHandler = null
        super.onDestroy()
    }

    private fun showSimBindingLoader() {
        showLoading()
    }

    private fun hideError() {}

    override fun showError(message: String?, drawableID: Int) {
    }

    private fun setClickActions() {
        binding.toolbarFL.backIv.setClickDelayListener {
            onBackPressed()
        }

        binding.toolbarFL.vernacularLayout.setClickDelayListener {
            // Request code 101 brings the result back to onActivityResult, where the texts are
            // reloaded.
            ScreenRouter(this@AuthActivity).openLanguageSelection(true, 101, LanguageSelectionActivity.Companion.SourceScreen.Signup)
        }
    }

    private fun setupText() {
        setSelectedLanguageName()
        binding.titleTV.text = resources.getString(R.string.select_your_mobile_number)
        binding.messageTv.text = resources.getString(R.string.please_select_your_mobile_number)
        binding.orContainer.text = resources.getString(R.string.OR)
        binding.mobileFieldTitleTV.text = resources.getString(R.string.enter_your_mobile_number)
        binding.noSimDetectedTitle.text = resources.getString(R.string.no_sim_card_detected_text)
        binding.noSimDetectedDesc.text = resources.getString(R.string.insert_a_sim_card_to_continue)
        binding.btnContinue.text = resources.getString(R.string._continue)
    }

    private fun setSelectedLanguageName() {
        binding.toolbarFL.selectedLanguageTxt.text = LanguageHelper.getLanguageName(VernacularHelper.getLanguage())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private fun setTypeOfView() {
        // Must run after every change to typeOfView, so the presenters hold the same value as this
        // activity.
        otpLoginPresenter.typeOfView = typeOfView
        authPresenter.typeOfView = typeOfView
    }

}
