/*
 * A type-switched Runnable whose left and right values are cast per branch. It can start a
 * payment-status check or fill the alert preference header and footer. It can also load items into
 * the web support permission dialog before showing it, trigger a message share, or report a
 * payment failure to the PaymentCallbackBridge listener. It holds only its constructor values.
 */
package app.paymentstatus

import alerts.ListAlertsCallback
import app.home.callbacks.CallbackDispatcher
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls as ApiCalls
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.appUseCases.home.activities.CapturedPair
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.channel.CFCallbackEventBus as PaymentCallbackBridge
import java.lang.Runnable

class ServiceDispatchTask(
    @JvmField val left: Any?,
    @JvmField val right: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 issues the same check as PaymentStatusCallback's pending branch, with
                // CallbackDispatcher type 3 for the reply, but leaves active and retryCount
                // unchanged.
                val presenter = left as ViewPresenter
                val orderId = right as String
                val settlementApi: SettlementApi = ApiCalls.settlementApi
                ApiCalls.checkPaymentStatus(orderId, presenter.query,
                    CapturedPair(presenter, orderId),
                    CallbackDispatcher(presenter, 3))
            }
            1 -> {
                val dialog = (left as ListAlertsCallback?)!!.presenter
                val model = right as ResponseListAlerts?
                val adapter = dialog.view as FragmentListAlerts?
                val data = model!!.getNotificationPreference()
                adapter!!.headerText.setText(data!!.getName())
                adapter.footerText.setText(data.getMobile())
            }
            2 -> {
                val controller = left as WebSupportController
                // The cast to List<String> is unchecked, so a non-string item fails only when the
                // adapter reads it.
                val items = right as List<*>
                val dialog = controller.permissionDialog
                val adapter = dialog.adapter
                // Items are replaced and the adapter notified before show, so the dialog opens
                // with the new list.
                adapter!!.updateItems(items as List<String>)
                adapter.notifyDataSetChanged()
                dialog.show()
            }
            3 -> {
                val handler = left as WebSupportHandler?
                val msg = right as String?
                // The page's message action: the message is shared to another app.
                handler!!.messageShareAction(msg)
            }
            else -> {
                // Any type other than 0 to 3 reports a failure with the event's code and payload;
                // a null listener reference throws at get()!!.
                val presenter = left as PaymentCallbackBridge?
                val state = right as PaymentCallbackBridge.CFPaymentCallbackEvent?
                presenter!!.listener.get()!!.onPaymentFailure(
                    state!!.code,
                    state.payload
                )
            }
        }
    }
}
