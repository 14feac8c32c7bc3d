/*
 * Runs one of several deferred actions, chosen by the integer id given at construction. Each
 * branch casts receiver and argument to the types that id expects, so a caller must pair them
 * correctly or the cast throws ClassCastException when run() executes. Ids 0 to 3 update app
 * screens: a share-failure text, an OTP prompt, an add-agent dialog and an error message. Ids 4
 * and 5 serve the web support layer's sharing, 6 and 7 feed library objects, and every other id
 * goes to the HyperServices branch.
 */
package app.presenters

import app.agent.AddAgentDialog
import app.agent.AgentFailureListener
import app.agent.AgentPresenter
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionRedirectInfo
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.PaymentOptions
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.cashfree.pg.core.api.channel.CFCallbackApiEventBus
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import `in`.juspay.services.HyperServices
import api.response.ApiResponse
import sharemodel.ShareContent
import share.ShareIntentLauncher
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType

/**
 * Receiver and argument are untyped on purpose; id alone decides how both are read in run().
 */
class CallbackRunnable(
    val receiver: Any?,
    val argument: Any?,
    val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val requestMoneyView =
                    (receiver as FailureListener).presenter.view as FragmentRequestMoney
                // The receiver's presenter view must be a FragmentRequestMoney; it shows a fixed
                // localized message.
                requestMoneyView.showText(DorvaVoApplication.appContext.getString(R.string.whatsapp_share_failed_other_apps_are_used))
            }
            1 -> {
                val presenterCallback = receiver as SendMoneyPresenter
                val apiResponse = argument as ApiResponse<*>
                val sendMoneyView = presenterCallback.view
                // The loader is turned on before the OTP prompt; the response data must be a
                // TransactionRedirectInfo, whose bpTransactionId is passed to askOtp.
                sendMoneyView.notifyLoader(true)
                sendMoneyView.askOtp((apiResponse.data as TransactionRedirectInfo).bpTransactionId)
            }
            2 -> {
                val agentPresenter = receiver as AgentPresenter
                var apiResponse = argument as ApiResponse<*>
                val paymentOptions = apiResponse.data as PaymentOptions
                var listAlertsView = (agentPresenter.view as FragmentListAlerts)
                // The dialog uses the fragment container's context, so container must be non-null
                // when this runs or the !! throws NullPointerException.
                val addAgentDialog = AddAgentDialog(
                    listAlertsView.container!!.context,
                    paymentOptions,
                    false,
                    "", "", listAlertsView)
                // The dialog is stored on the view before it is shown.
                listAlertsView.addAgentDialog = addAgentDialog
                addAgentDialog.show()
            }
            3 -> {
                // A throwable with a null message yields an empty string through orEmpty, and the
                // loader is hidden before the message appears.
                var throwable = argument as Throwable
                val presenter = (receiver as AgentFailureListener).presenter
                (presenter.view as FragmentListAlerts).hideLoader()
                (presenter.view as FragmentListAlerts).showMessage(throwable.message.orEmpty(), true, true)
            }
            4 -> {

                val websupportController = receiver as WebSupportController
                val content = argument as String
                val shareIntentLauncher: ShareIntentLauncher = websupportController.shareLauncher
                val shareContent = ShareContent()
                shareContent.type = EShareType.Text
                shareContent.text = content
                shareContent.target = EShareAppType.WhatsApp
                // share returns a Boolean: true reports success to the web view, false reports
                // failure with a fixed text.
                if (shareIntentLauncher.share(shareContent)) {
                    WebSupportCallback.callbackWhatsAppShareSuccess(websupportController.webView)
                } else {
                    WebSupportCallback.callbackWhatsAppShareFailed(
                        websupportController.webView, "Whatsapp share failed. Something went wrong."
                    )
                }
            }
            5 -> {
                val webSupport = receiver as WebSupportHandler
                val error = argument as String
                // The error string is forwarded unchanged along with the handler.
                WebSupportHandler.reportOtherAppShareFailed(webSupport, error)
            }

            6 -> {
                val cCallbackApiEventBus = receiver as CFCallbackApiEventBus
                val cfCallbackApiEvents = argument as CFCallbackApiEventBus.CFCallbackApiEvents
                // Receiver and event are handed as they are to the bus's static helper.
                CFCallbackApiEventBus.b(cCallbackApiEventBus, cfCallbackApiEvents)
            }

            7 -> {
                val memoryGaugeCollector = receiver as MemoryGaugeCollector
                val timer = argument as Timer
                val androidLogger = MemoryGaugeCollector.f
                val androidMemoryReading = memoryGaugeCollector.b(timer)
                // A reading is added only when one came back for the given timer; a null result is
                // dropped.
                if (androidMemoryReading != null) {
                    memoryGaugeCollector.b.add(androidMemoryReading)
                }
            }
            else -> {
                // Any id not listed above, including negatives or values above 7, lands here.
                val hyperServices = receiver as HyperServices
                val exception = argument as Throwable
                HyperServices.h(hyperServices, exception)
            }
        }
    }
}
