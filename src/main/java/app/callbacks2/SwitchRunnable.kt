/*
 * Holds one deferred action, chosen by kind, to run later on whatever thread or executor receives
 * this Runnable. The constructor only stores the target, the argument and the kind; every cast and
 * call happens in run. A mismatched target or argument therefore surfaces as ClassCastException
 * only when the runnable executes. Each instance runs one branch and keeps no state between runs.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.SpecialEffectsController
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo
import com.dorvavo.app2.websupport.WebSupportHandler
import app.geo.OrderStatusPresenter
import app.seamless.SeamlessEventBus
import app.seamless.SeamlessEventType
import events.EventParam
import api.response.ApiResponse
import api.response.ApiError
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.TxnState
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.hidden.checkout.dialog.k_2
import `in`.juspay.hypernfc.NfcActivity
import `in`.juspay.hypersdk.core.JuspayServices
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Response

/**
 * argument may be null only for kinds 3, 4, 6, 8, 9 and 10, which cast it to nullable types. Any
 * kind other than 0 to 10 adds argument as a child view of a LinearLayout target.
 */
class SwitchRunnable(val target: Any, val argument: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as BiometricFragment).let {
                val result = argument as BiometricPrompt.AuthenticationResult
                // The view model creates the client callback on first use, so the success result
                // is never delivered through a null holder.
                it.mViewModel.clientCallback.onAuthenticationSucceeded(result)
            }
            1 -> (target as SpecialEffectsController).let {
                val operation = argument as SpecialEffectsController.Operation
                // The operation is removed from both the pending and the running lists, wherever
                // it sits; removing an absent element changes nothing.
                it.pendingOperations.remove(operation)
                it.runningOperations.remove(operation)
            }
            2 -> (target as OrderStatusPresenter).let {
                it.view.hideLoader()
                // A non-successful HTTP response has a null body, so this branch needs a
                // successful body that carries an error. A null body or a null error throws.
                val response = (argument as Response<*>).body() as ApiResponse<*>
                (it.view as FragmentOrderQrStatus).showMessage(response.error!!.message, true, true)
            }
            3 -> ActivityCreateTransaction.recordPspResponse(
                target as ActivityCreateTransaction,
                argument as HashMap<String, String>?
            )
            4 -> (target as SendMoneyPresenter).let {
                // The error is reported under the fixed tag "update_txn".
                it.view.onError(argument as ApiError?, "update_txn")
            }
            5 -> (target as SendMoneyPresenter2).let {
                val result = argument as EventParam<*, *>
                // Only the pair's second value is read, as a list of transactions that may contain
                // nulls.
                it.view2.onUpiTransactionsFetched(result.second as List<TransactionInfo?>)
            }
            // Here the roles swap: the target is the JSON payload, and the argument is the
            // handler.
            6 -> WebSupportHandler.removeBankAccount(target as JSONObject, argument as WebSupportHandler?)
            7 -> (target as k_2).let {
                val payment: CFPayment = argument as CFDropCheckoutPayment
                // The success status is stored before the session's order id is passed on and the
                // dialog is dismissed.
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS)
                val dialog = it.b
                dialog.b.onPVVerified(payment.getCfSession().getOrderId())
                dialog.dismiss()
            }
            8 -> {
                // The target is the failure message text. It is published together with the
                // optional error response as an onFailure event.
                val message: String = target as String
                SeamlessEventBus.instance.publishEvent(
                    SeamlessEventBus.Event(SeamlessEventType.onFailure, message, argument as CFErrorResponse?)
                )
            }
            9 -> (target as NfcActivity).let {
                NfcActivity.t(it, argument as ImageView?)
            }
            10 -> JuspayServices.b(target as JuspayServices, argument as JSONObject?)
            else -> (target as LinearLayout).addView(argument as View)
        }
    }
}
