/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores an untyped target and an integer clickType, and onClick switches on clickType and casts
 * target to the class that branch expects before calling into it. The pairing of number and class
 * is set only where the listener is created, so a mismatch shows up as a ClassCastException on
 * click. Types 1 and 4 carry their own logic; the other branches forward to one method or finish
 * an activity.
 */
package app.ui

import android.view.View
import androidx.collection.x0_2
import app.agent.AgentFailureListener
import com.dorvavo.app.appUseCases.components.Tabs
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import app.networking.callbacks.ResponseDispatcher
import network.NetworkStateReceiver
import orderqr.CancelOrderDialog
import app.permission.QrStep

/**
 * [ActionClickListener2] class is way to handle the clicks of several unrelated views
 * inside a single Click Listener.
 *
 * @param target Class on which listener has been used.
 * @param clickType Unique identifier to differentiate employed class.
 *
 */
class ActionClickListener2(target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Typed as Any so one listener class can serve many screens; each branch casts it, so the
     * caller must pass the class that matches clickType.
     */
    val target: Any

    override fun onClick(view: View) {
        // Any clickType outside 0–6, negatives included, reaches the else branch and is cast to
        // CameraActivity.
        when (clickType) {
            0 -> {
                Tabs.onSecondTabClicked(target as Tabs)
            }

            1 -> {
                val verifyOtpClickListener = target as FragmentHome
                val referralDialog = verifyOtpClickListener.referralDialog
                // The null check lets the referral be submitted even when no dialog is showing.
                if (referralDialog != null) referralDialog.dismiss()
                // alternateUpi is sent only when useDefaultUpi is false and the referrer sheet is
                // closed. For example, useDefaultUpi=false with the sheet open still sends
                // defaultUpi.
                verifyOtpClickListener.submitReferral(
                    verifyOtpClickListener.referralCode,
                    if (!verifyOtpClickListener.useDefaultUpi && !verifyOtpClickListener.isReferrerBottomSheetOpen) verifyOtpClickListener.alternateUpi else verifyOtpClickListener.defaultUpi,
                    verifyOtpClickListener.referralSource
                )
            }

            2 -> {
                (target as CancelOrderDialog).listener.redirectTo(QrStep.HOME)
            }

            3 -> {
                val navigator = target as FragmentRequestMoney
                // If navigator is null nothing happens; otherwise the field's current text is
                // passed, possibly empty.
                navigator.navigator?.openContactMoneyInputFragment(
                    navigator.mEditText.getEditText().getText().toString()
                )
            }

            4 -> {
                val logoutClickListener = target as FragmentListAlerts
                // The event is recorded before the connectivity check, so it is logged even when
                // offline and no request is made.
                logoutClickListener.recordEvent("user-logout")
                val slavePresenter = logoutClickListener.agentPresenter
                // The loader is shown only on the connected path; offline, the no_internet string
                // is shown instead.
                if (NetworkStateReceiver.isConnected) {
                    (slavePresenter.view as FragmentListAlerts?)!!.showLoader(
                        "",
                        "only_loader"
                    )
                    // The request is built and sent only when connected; the dispatcher (type 1)
                    // and AgentFailureListener both handle its response.
                    val dispatcher = ResponseDispatcher(slavePresenter, 1)
                    val logoutCallback = AgentFailureListener(slavePresenter)
                    // The first argument to buildRetrofit is x0_2.o() turned into a string, and
                    // the logout call carries the visa id from UserSessionHelper.
                    val call = RetrofitFactory.buildRetrofit(x0_2.o().toString(), false)
                        .create(SettingsApi::class.java)
                        .logoutUser(UserSessionHelper.getVisaId())
                    NetworkUtils.enqueueWithListener(call, dispatcher, logoutCallback)
                } else {
                    // The text comes from the application context and is shown through the
                    // presenter's view with both flags true.
                    val errorString: String = DorvaVoApplication.appContext
                        .getString(R.string.no_internet)
                    (slavePresenter.view as FragmentListAlerts?)!!.showMessage(
                        errorString,
                        true,
                        true
                    )
                }
            }

            5 -> {
                (target as BpScannerActivity).finish()
            }

            6 -> {
                HomeActivity.onApiErrorRetryClick(target as HomeActivity, view)
            }

            else -> {
                CameraActivity.onImageClick(target as CameraActivity, view)
            }
        }
    }

    /**
     * Only target needs assigning here, because clickType is already a property through its val
     * parameter.
     */
    init {
        this.target = target
    }
}
