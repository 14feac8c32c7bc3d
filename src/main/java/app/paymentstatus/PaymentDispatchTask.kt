/*
 * A type-switched Runnable that casts root and body per branch. Its branches show a paywall
 * status, a request-money error text or an OTP resend result. Others fill the alert preference
 * header and footer, report a failed other-app share or pass a payment-verify event to the
 * PaymentCallbackBridge listener. The last two run a debounced notification task or call
 * LogPusherExp.b. Unlike DispatchTask type 0, the paywall branch here does not hide the loader.
 */
package app.paymentstatus

import alerts.ListAlertsCallback
import api.response.ApiResponse as BaseResponse
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app.helperPackages.utils.ErrorMessageUtils
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.horcrux.malfoy.io_speaker.services.BpNotificationBinderService
import `in`.juspay.hypersdk.analytics.LogPusherExp
import com.cashfree.pg.core.api.channel.CFCallbackEventBus as PaymentCallbackBridge
import paywall.PaywallPaymentStatus
import app.presenters.ActivityPresenter
import retrofit2.Response
import java.lang.Runnable

class PaymentDispatchTask(
    @JvmField val root: Any?,
    @JvmField val body: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 needs the presenter, its view, the response and its data all non-null, or
                // the !! throws.
                val presenter = root as ViewPresenter?
                val response = body as BaseResponse<PaywallPaymentStatus?>?
                presenter!!.view!!.paywallTransactionStatusSuccess(
                    response!!.data!!
                )
            }
            1 -> {
                // The error text comes from the body after casting it to the request-money
                // BaseResponse, and the view must be a FragmentRequestMoney.
                val presenter = root as ActivityPresenter?
                val response = body as Response<*>?
                val resp = ErrorMessageUtils.getErrorMessage(
                    response!!.body() as com.dorvavo.app.appUseCases.requestMoney.model.BaseResponse?
                )
                (presenter!!.view as FragmentRequestMoney).showText(resp)
            }
            2 -> {
                val presenter = root as SendMoneyPresenter?
                val otpResponse = body as BaseResponse<Any>?
                presenter!!.view!!.onOtpResent(otpResponse)
            }
            3 -> {
                // The header gets the preference name and the footer the mobile number; a null
                // preference throws at data!!.
                val dialog = (root as ListAlertsCallback?)!!.presenter
                val model = body as ResponseListAlerts?
                val adapter = dialog.view as FragmentListAlerts?
                val data = model!!.getNotificationPreference()
                adapter!!.headerText.setText(data!!.getName())
                adapter.footerText.setText(data.getMobile())
            }
            4 -> {
                val controller = root as WebSupportController?
                val message = body as String?
                controller!!.switchLoader(false)
                // As in DispatchTask type 5, the loader is switched off first and a null message
                // becomes an empty string.
                WebSupportCallback.callbackOtherAppShareFailed(
                    controller.webView,
                    if (message != null) message else ""
                )
            }
            5 -> {
                // If listener.get() returns null, the !! throws instead of skipping the verify
                // call.
                val presenter = root as PaymentCallbackBridge?
                val state = body as PaymentCallbackBridge.CFPaymentCallbackEvent?
                presenter!!.listener.get()!!.onPaymentVerify(
                    state!!.payload
                )
            }
            6 -> {
                // pendingRunnable is cleared only after the task returns; if invoke throws, the
                // field stays set.
                val task = root as Function0<*>
                val debounced = body as BpNotificationBinderService.DebouncedRunner
                task.invoke()
                debounced.pendingRunnable = null
            }
            else -> {
                // Any type other than 0 to 6 treats both values as strings for LogPusherExp.b.
                val event = root as String?
                val extras = body as String?
                LogPusherExp.b(
                    event,
                    extras
                )
            }
        }
    }
}
