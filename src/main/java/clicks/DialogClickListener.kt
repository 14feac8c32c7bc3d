/*
 * Handles clicks for several login, registration, payment and settings screens and dialogs,
 * choosing the action by kind and casting target to the type that branch needs. Kind 0 carries the
 * only multi-step flow. It resets the OTP screen and starts the resend countdown, then, while
 * connected, sends a resend request whose answer comes back through callbacks bound to the
 * presenter. The other branches forward to a screen, dialog or listener method, dismiss a dialog,
 * or start ActivityWebView. Every kind above 8 goes to the last branch, which expects a
 * PermissionInfoDialog.
 */
package clicks

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.collection.x0_2

import app.agent.AddAgentDialog
import app.dialogs2.SendMoneyDialog
import app.callbacks3.OtpResponseCallback
import app.callbacks3.PresenterErrorCallback

import com.dorvavo.app.appUseCases.login.activities.ActivityLogin
import com.dorvavo.app.appUseCases.login.api.LoginApi
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestComplete
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.common.PermissionInfoDialog

import java.util.HashMap
import java.util.Objects

import network.NetworkStateReceiver

class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as FragmentVerifyOtp
                fragment.recordEvent("login_verify_otp_resend_clicked")
                // When offline, the resend UI is left as it was and only a snackbar with the
                // no_internet text is shown.
                if (NetworkStateReceiver.isConnected) {
                    fragment.resendLayout.visibility = View.GONE
                    fragment.timerText.visibility = View.VISIBLE
                    fragment.otpInput.setText("")
                    // The countdown starts before the request is sent, so it runs whatever the
                    // request's outcome.
                    fragment.countDownTimer.get().start()
                    val presenter = fragment.presenter
                    val uuid = ActivityLogin.UUID
                    val connected = NetworkStateReceiver.isConnected
                    val otpView = presenter.view
                    // Connectivity is read a second time here; if it dropped since the first
                    // check, the presenter's view shows no_internet even though the countdown has
                    // already started.
                    if (!connected) {
                        val message = DorvaVoApplication.appContext.resources.getString(R.string.no_internet)
                        (otpView as FragmentVerifyOtp).showMessage(message, true, true)
                    } else {
                        (otpView as FragmentVerifyOtp).showLoader(null, "only_loader")
                        val onSuccess = OtpResponseCallback(presenter)
                        val onError = PresenterErrorCallback(presenter)
                        val params = HashMap<String, String>()
                        // uuid is sent only when it is non-empty, so without one the request goes
                        // out with an empty parameter map.
                        if (StringUtils2.isNotEmpty(uuid)) {
                            params["uuid"] = uuid
                        }
                        val baseUrl = x0_2.o().toString()
                        val call = RetrofitFactory.buildRetrofit(baseUrl, false).create(LoginApi::class.java).resendOtp(params)
                        // enqueueWithListener runs asynchronously, so this click returns before the OTP
                        // response arrives.
                        NetworkUtils.enqueueWithListener(call, onSuccess, onError)
                    }
                } else {
                    // requireNonNull throws NullPointerException when the fragment is no longer
                    // attached to an activity.
                    val activity: Context = Objects.requireNonNull<Context>(fragment.activity)
                    val message = activity.resources.getString(R.string.no_internet)
                    fragment.hideKeyboard(fragment.view)
                    fragment.showSnackBar(view, message, true, true)
                }
            }
            1 -> {
                (target as ActivityPaywall).onCancelOrderClicked()
            }
            2 -> {
                val fragment = target as FragmentMerchantDetails
                fragment.recordEvent("registration_confirm_button_clicked")
                fragment.selectedCategoryId = LocationHelper.getInstance().lastLocation
                fragment.populateBusinessCategories()
            }
            3 -> {
                val fragment = target as FragmentRequestComplete
                fragment.listener.checkPermissionAndShareInfoOnWhatsApp()
            }
            4 -> {
                ActivityCreateTransaction.onPaymentMethodClicked(target as ActivityCreateTransaction, view)
            }
            5 -> {
                val dialog = target as SendMoneyDialog
                dialog.dismiss()
            }
            6 -> {
                val dialog = target as AddAgentDialog
                val uid = dialog.selectedName
                val mobile_no = dialog.selectedMobile
                // The three values go to addAgent2 in the order id, mobile, then full name, with
                // the name taken from the dialog's search text; the listener must be a
                // FragmentListAlerts, or the cast throws.
                val full_name = dialog.searchText
                (dialog.listener as FragmentListAlerts).addAgent2(uid, mobile_no, full_name)
            }
            7 -> {
                (target as ActivitySimBinding).onProceedClicked(view)
            }
            8 -> {
                val console = target as ActivityDevConsole
                val intent = Intent(console, ActivityWebView::class.java)
                // ActivityWebView receives this extra as true and can read it to tell that it was
                // opened from this console.
                intent.putExtra("CAME_FROM_DEV_CONSOLE", true)
                // If ActivityWebView is already on top, it is reused rather than stacked again.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                console.startActivity(intent)
            }
            else -> {
                // Every kind outside 0 to 8 lands here.
                PermissionInfoDialog.loadBackgroundImage(target as PermissionInfoDialog, view)
            }
        }
    }
}
