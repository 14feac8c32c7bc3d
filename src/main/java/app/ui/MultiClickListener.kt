/*
 * Dispatches clicks for many unrelated screens and dialogs through one View.OnClickListener, keyed
 * by a clickType fixed at construction. onClick casts target to the class assumed for that type,
 * so each creator must pair the number with the matching object or the click throws
 * ClassCastException. Branches range from a single forwarded call or dismiss to event recording
 * before navigation. Type 7 sends a network request to delete an alert. The fallback branch flips
 * a flag and a view's visibility on an n_2.
 */
package app.ui

import android.view.View
import androidx.collection.x0_2
import app.agent.RemoveAgentDialog
import agentlisteners.DeleteAlertListener
import app.agent.AgentFailureListener
import app.callbacks.CallbackAdapter
import com.dorvavo.app.appUseCases.components.PageFragment
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.garroRoMap.activities.ActivityBusinessAddress
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentUpi
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.camera.BPCameraActivity
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.activities.DialogActivity
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.dialog.m_2
import com.cashfree.pg.ui.hidden.checkout.subview.payment.n_2
import network.NetworkStateReceiver
import orderqr.CancelOrderDialog
import prefs.PreferenceStore
import app.permission.QrStep
import app.settlement.ui.SettlementDialog

/**
 * [MultiClickListener] handles the clicks of several unrelated views inside a single listener.
 *
 * @param target Class on which listener has been used.
 * @param clickType Integer value to differentiate target class inside a single listener.
 *
 */

class MultiClickListener(target : Any, clickType : Int) : View.OnClickListener {
    /**
     * Assigned in init. Values 0–12 select a branch, and any other value, negatives included,
     * falls to the n_2 branch.
     */
    val clickType : Int
    val target : Any

    override fun onClick(view : View) {
        when(clickType) {
            0 -> {
                val openCreditListener = target as PageFragment
                // The banner is posted to homeLiveData only when non-null, so observers never
                // receive null from here. The fragment's activity must be an ActivityHome.
                if (openCreditListener.banner != null) {
                    (openCreditListener.activity as ActivityHome?)!!.homeLiveData.value = openCreditListener.banner
                }
            }

            1 -> {
                val referrerOnBackListener = target as FragmentHome
                referrerOnBackListener.dimBackground.setVisibility(View.GONE)
                referrerOnBackListener.referrerSheet.setVisibility(View.VISIBLE)
                // This flag feeds the choice of UPI that ActionClickListener2 type 1 passes to
                // submitReferral, so closing the sheet here affects later referral submissions.
                referrerOnBackListener.isReferrerBottomSheetOpen = false
            }

            2 -> {
                (target as ActivityBusinessAddress).onNextClick(view)
            }

            3 -> {
                val dialog = target as CancelOrderDialog
                dialog.dismiss()
            }

            4 -> {
                val qrStatusFragmentHomeListener = target as FragmentOrderQrStatus
                // register_session falls back to false when unset, so the orderqr_ event name is
                // used unless a sign-up session was stored.
                val isSignUpFlow: Boolean =
                    PreferenceStore.getBoolean("register_session", false)
                qrStatusFragmentHomeListener.recordEvent(
                    if (isSignUpFlow) "signup_qr_order_success_home_clicked" else "orderqr_qr_order_success_home_clicked"
                )
                // listener is asserted non-null, and the redirect happens only after the event is
                // recorded.
                qrStatusFragmentHomeListener.listener!!.redirectTo(QrStep.HOME)
            }

            5 -> {
                val controller = target as ActivitySendMoney.PagerController
                controller.outer.recordEvent("sm_send_money_via_mobile")
                // Page index 2 is selected after the event is recorded.
                controller.viewPager.setCurrentItem(2)
            }

            6 -> {
                FragmentUpi.onScannerClicked(target as FragmentUpi, view)
            }

            7 -> {
                val dismissListener = target as RemoveAgentDialog
                // The dialog is hidden first, so it goes away whether or not the delete request is
                // sent.
                dismissListener.hide()
                // The dialog's listener must be a DeleteAlertListener; it supplies the fragment,
                // the phone number and the pending count used below.
                val listener = dismissListener.listener as DeleteAlertListener
                val alertsFragment = listener.alertsFragment
                val slavePresenter = alertsFragment.agentPresenter
                if (NetworkStateReceiver.isConnected) {
                    (slavePresenter.view as FragmentListAlerts?)!!.showLoader(
                        "",
                        "only_loader"
                    )
                    val callback = CallbackAdapter(slavePresenter, 1)
                    val realCallback = AgentFailureListener(slavePresenter)
                    val dialogPhone = listener.phoneNumber
                    // The request body is a string map: key names the operation, alertmobile is
                    // the number being removed, and the UPI and visa ids come from the session.
                    val deleteUserTable = java.util.HashMap<String, String>()
                    deleteUserTable["key"] = "deletealert"
                    deleteUserTable["alertmobile"] = dialogPhone
                    deleteUserTable["fullupiid"] = UserSessionHelper.getUpiId()
                    deleteUserTable["visa"] = UserSessionHelper.getVisaId()
                    // Built like the logout call in ActionClickListener2, but with x0_2.B() as the
                    // first argument and deleteuser as the endpoint.
                    val call = RetrofitFactory.buildRetrofit(x0_2.B().toString(), false)
                        .create(SettingsApi::class.java)
                        .deleteuser(deleteUserTable)
                    // Both the adapter (type 1) and AgentFailureListener receive the response of the same
                    // call.
                    NetworkUtils.enqueueWithListener(call, callback, realCallback)
                } else {
                    (slavePresenter.view as FragmentListAlerts?)!!.showMessage(
                        DorvaVoApplication.appContext.getString(R.string.no_internet),
                        true,
                        true
                    )
                }
                // pendingCount is updated on both paths, including offline, and before any
                // response arrives.
                alertsFragment.pendingCount = listener.pending
            }

            8 -> {
                (target as ActivitySimBinding).onSendSmsClicked(view)
            }

            9 -> {
                val okClickListener = target as SettlementDialog
                okClickListener.dismiss()
            }

            10 -> {
                (target as BPCameraActivity).takePhoto()
            }

            11 -> {
                DialogActivity.onCloseClick(target as DialogActivity, view)
            }

            12 -> {
                val hPVCancelledListener = target as m_2
                // onPVCancelled is called on b before the dialog is dismissed.
                hPVCancelledListener.b.onPVCancelled()
                hPVCancelledListener.dismiss()
            }

            else -> {
                val backClickListener = target as n_2
                // Called with -1 on every click, before m is read.
                backClickListener.x(-1)
                // When m is true, the click hides i, clears m, calls j.a() and then x() on the
                // activity. Otherwise it shows i, sets m, calls j.b() and then z with NET_BANKING.
                // Consecutive clicks therefore alternate between the two, and c must be a
                // CashfreeNativeCheckoutActivity.
                if (backClickListener.m) {
                    backClickListener.i.visibility = View.GONE
                    backClickListener.m = false
                    backClickListener.j.a()
                    (backClickListener.c as CashfreeNativeCheckoutActivity).x()
                } else {
                    backClickListener.i.visibility = View.VISIBLE
                    backClickListener.m = true
                    backClickListener.j.b()
                    (backClickListener.c as CashfreeNativeCheckoutActivity).z(PaymentMode.NET_BANKING)
                }
            }
        }
    }

    /**
     * Copies both constructor parameters into the read-only properties declared above.
     */
    init {
        this.clickType = clickType
        this.target = target
    }
}
