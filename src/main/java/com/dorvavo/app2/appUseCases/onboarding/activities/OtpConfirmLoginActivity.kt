/*
 * Runs the login screen where the user enters a one-time code, either typed into the pin view or
 * read automatically by the presenter. The code goes to the presenter by one of two paths, chosen
 * from an intent flag. On the SIM-binding path it calls otpLogin with uuid, code and txnId, and on
 * the other path it calls verifyOtp with mobile, uuid and code. The presenter reports back through
 * the OtpLoginView callbacks, and on success the screen routes onward and clears the task. A
 * 30-second countdown keeps the resend link disabled until it finishes.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.models.LoginRequestOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.OtpLoginRequest
import com.dorvavo.app2.appUseCases.onboarding.presenters.LocationTaskHandler
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.OtpLoginView
import com.dorvavo.app2.databinding.ActivityOtpConfirmLoginBinding
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.utils.LanguageHelper
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.UiUtils.setClickDelayListener
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.dorvavo.qrcodewidget.qrcodeWidgetManager.QrCodeWidgetManager
import com.dorvavo.transactionwidget.transactionWidgetManager.TransactionWidgetManager
import com.ixlatro.androidSDK.IxlaTroSDK

class OtpConfirmLoginActivity : BaseActivity(), OtpLoginView {

    private lateinit var mBinding: ActivityOtpConfirmLoginBinding
    private val mPresenter by lazy { OtpLoginPresenter(this, this) }
    /**
     * Set from the "otp_simbinding" extra in initView; it picks otpLogin over verifyOtp in both
     * submit paths and decides whether a simId is saved.
     */
    private var isOtpSimbinding = false
    /**
     * Zero-padded seconds for display, for example 9 becomes "09" and 15 stays "15".
     */
    private var secondsLeftToBeShown: String? = null

    // Counts down 30 seconds before the OTP can be resent
    private val iCountDownTimer by lazy {
        object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 9400 ms left shows as 9 and then "09".
                val seconds = (millisUntilFinished / 1000).toInt()
                secondsLeftToBeShown = if (seconds < 10) "0$seconds" else seconds.toString()
                // Builds the resend label, then " 09 ", then the seconds label.
                mBinding.tvResendOtp.text =
                    String.format(
                        resources.getString(R.string.resend_otp) + " %s " + resources.getString(R.string.sec),
                        secondsLeftToBeShown
                    )
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // Turns the link blue and restores its question text; showResendOption then makes
                // it clickable again.
                mBinding.tvResendOtp.setTextColor(
                    ContextCompat.getColor(
                        this@OtpConfirmLoginActivity,
                        R.color.text_blue
                    )
                )
                mBinding.tvResendOtp.text = resources.getString(R.string.resend_otp_question)
                showResendOption()
            }
        }
    }

    override fun onLoginFailed(message: String) {
        // Hides the loader that the SIM-binding submit path showed before reporting the error.
        hideLoading()

        window?.decorView?.let { showSnackBar(it, message, true, true) }
    }

    override fun onResendOtpSuccess(data: LoginRequestOtpData) {
        startTimer()
        // The new request's uuid replaces the old one so that the next verifyOtp or otpLogin call
        // refers to the code just sent.
        mPresenter.uuid = data.uuid
        showMessage(mBinding.root, "Resend OTP Success")
        mPresenter.readOtp(this)
    }

    override fun onVerifyOtpSuccess(data: LoginVerifyOtpData) {
        // Widgets, the plugin SDK, the user record keyed by mid and the location are all set up
        // before any routing call.
        refreshWidgets()
        UpiPluginDataManager.initialiseSDKExistingUser(this)
        createIxlatroUser(data.mid)
        LocationTaskHandler.setLocation()

        // Existing users, or anyone with a stored referralId, go on to a home or deeplink route;
        // everyone else is sent to the referral page.
        if (data.isExistingUser || SharedPreferenceManager.get("referralId", null) != null) {

            // A valid deeplink with appType "v1" opens that deeplink; otherwise appTypeCode "v2"
            // opens home, and any other value goes through the v1 callback, which does nothing if
            // it is null.
            if (StringUtils.isValidString(data.deeplink) && AppInfoManager.appType == "v1") {
                AppInfoManager.saveApp1RegistrationState()
                AppConfigurationManager.mApp2Utility?.openApp1DeeplinkWithoutUserInfo(this, data.deeplink)
            } else if (data.appTypeCode == "v2") {
                SharedPreferenceManager.save("analytics_profile_login", true)
                AppInfoManager.clearApp1RegistrationState()
                ScreenRouter(this).openHome(true)
            } else {
                SharedPreferenceManager.save("analytics_profile_login", true)
                AppInfoManager.clearApp1RegistrationState()
                ScreenRouter.v1RoutingCallback?.openHomeV1(this, null)
            }
            // The simId extra is saved only on the SIM-binding path, only for users who took the
            // routed branch, and only when it is a valid string.
            if (isOtpSimbinding) {
                val simId = intent?.getStringExtra("simId")
                if (simId.isValidString()) {
                    AppInfoManager.saveSimId(simId!!)
                }
            }
        } else {
            screenRouter.openReferralPage()
        }
        // Closes this activity and the ones below it in the task, so Back cannot return to this
        // screen.
        finishAffinity()
    }

    override fun onInvalidOtp() {
        // Swaps the resend link for the error text; the pin-filled listener in initView reverses
        // this on the next edit.
        mBinding.tvResendOtp.hide()
        mBinding.errorTV.show()
        mBinding.pvOtp.setErrorUI()
    }

    override fun onAccountDeleted(accountDeletedMessage: String) {

    }


    override fun showToast(message: String?) {
        // Null or invalid messages are dropped without showing anything.
        if (!StringUtils.isValidString(message)) return
        window?.decorView?.let { showSnackBar(it, message, true, true) }

    }

    override fun onOtpReadSuccess(otp: String) {
        // An auto-read code on the SIM-binding path is submitted straight away with a loader;
        // otherwise it is put into the pin view and verified.
        if (isOtpSimbinding) {
            showLoading()
            mPresenter.otpLogin(OtpLoginRequest(mPresenter.uuid, otp, mPresenter.txnId))
        } else {
            mBinding.pvOtp.setText(otp)
            mPresenter.verifyOtp(mPresenter.mobile, mPresenter.uuid, otp)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOtpConfirmLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // If initView finishes early for a missing extra, setClickAction and setupText still run
        // on this instance.
        initView()
        setClickAction()
        setupText()
    }

    override fun onDestroy() {
        // Cancels the timer so that onTick and onFinish stop updating views after the activity is
        // destroyed.
        iCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun onDeviceAlreadyRegistered() {
        Toast.makeText(this, getString(R.string.device_already_registered_msg), Toast.LENGTH_LONG).show()
    }

    private fun initView() {
        // With no uuid extra the screen cannot verify anything, so it finishes; `return finish()`
        // returns Unit from initView.
        val uuid = intent?.getStringExtra("uuid") ?: return finish()
        mPresenter.uuid = uuid
        isOtpSimbinding = intent?.getBooleanExtra("otp_simbinding", false) ?: false

        if (isOtpSimbinding) {
            // The SIM-binding path needs txn_id and never sets mobile, so the subheading shows
            // whatever mobile value the presenter already holds.
            val transId = intent?.getStringExtra("txn_id") ?: return finish()
            mPresenter.txnId = transId
            mPresenter.typeOfView = "sign_with_sim"
        } else {
            val mobile = intent?.getStringExtra("mobile") ?: return finish()
            mPresenter.mobile = mobile
            mPresenter.typeOfView = "sign_non_sim"
        }

        mBinding.subHeadingTv.text = getString(R.string.otp_sent_to, mPresenter.mobile)

        mBinding.toolbarContainer.backIv.setOnClickListener { onBackPressed() }

        mBinding.pvOtp.setOnPinFilledListener {
            // The listener receives whether every digit is filled; Continue is enabled only when
            // it is, and any error state is cleared.
            mBinding.btnContinue.isEnabled = it
            mBinding.tvResendOtp.show()
            mBinding.errorTV.hide()
            mBinding.pvOtp.resetUI()
        }

        mBinding.btnContinue.setClickDelayListener { onSubmitClick(this, it) }
        // showResendOption later attaches its own listener through setOnClickListener, and that
        // listener also clears the pin field.
        mBinding.tvResendOtp.setClickDelayListener { mPresenter.resendOtp() }

        // Auto-read starts before the timer, and onResendOtpSuccess starts it again after each
        // resend.
        mPresenter.readOtp(this)

        startTimer()
    }

    /**
     * Runs from onCreate and again when the language screen returns with request code 101, so
     * every string reloads in the chosen language.
     */
    private fun setupText() {
        setSelectedLanguageName()

        mBinding.headingTv.text = resources.getString(R.string.enter_otp)
        mBinding.tvResendOtp.text = resources.getString(R.string.resend_otp_question)
        mBinding.subHeadingTv.text = getString(R.string.otp_sent_to, mPresenter.mobile)
        mBinding.errorTV.text = getString(R.string.otp_is_invalid)
        mBinding.btnContinue.text = getString(R.string._continue)
    }

    private fun startTimer() {
        // Makes the link non-clickable and black for the whole countdown; only onFinish restores
        // it.
        mBinding.tvResendOtp.isClickable = false
        mBinding.tvResendOtp.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_black
            )
        )
        iCountDownTimer.start()
    }

    /**
     * Called only from the timer's onFinish.
     */
    fun showResendOption() {
        mBinding.tvResendOtp.isClickable = true
        mBinding.tvResendOtp.setOnClickListener { onResendClick(this, it) }
    }

    private fun clearOtpField() {
        mBinding.pvOtp.setText("")
    }

    private fun refreshWidgets() {
        // Both widgets are updated with the application context.
        applicationContext?.let {
            TransactionWidgetManager.updateWidget(it)
            QrCodeWidgetManager.updateWidget(it)
        }
    }

    private fun createIxlatroUser(userId: String?) {
        // A null mid skips creating the user.
        userId?.let {
            IxlaTroSDK.getSdkManager(this).createUser(it)
        }
    }

    private fun setClickAction() {
        mBinding.toolbarContainer.backIv.setClickDelayListener {
            onBackPressed()
        }
        mBinding.toolbarContainer.vernacularLayout.setClickDelayListener {
            // Request code 101 is the one onActivityResult watches for in order to reload text.
            ScreenRouter(this).openLanguageSelection(
                true,
                101,
                LanguageSelectionActivity.Companion.SourceScreen.Signup
            )
        }
    }

    private fun setSelectedLanguageName() {
        val savedLanguageName = LanguageHelper.getLanguageName(VernacularHelper.getLanguage())
        mBinding.toolbarContainer.selectedLanguageTxt.text = savedLanguageName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Any result code for 101 reloads the text, including a cancelled result.
            101 -> {
                setupText()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onResendClick(activity: OtpConfirmLoginActivity, view: View) {
            // Requests a new code and empties the pin view so the old digits cannot be submitted.
            activity.mPresenter.resendOtp()
            activity.clearOtpField()
        }

        @JvmStatic
        fun onSubmitClick(activity: OtpConfirmLoginActivity, view: View) = with(activity) {
            // Reads the code at click time; Continue is enabled only once the pin view reports
            // itself full.
            val otp = mBinding.pvOtp.getText()
            if (isOtpSimbinding) {
                // The loader shown here is hidden again by onLoginFailed.
                showLoading()
                mPresenter.otpLogin(OtpLoginRequest(mPresenter.uuid, otp, mPresenter.txnId))
            } else {
                mPresenter.verifyOtp(mPresenter.mobile, mPresenter.uuid, otp)
            }
        }
    }
}
