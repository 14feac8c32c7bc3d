/*
 * Handles the SDK's reply to a raise-complaint credential flow. A page-done click only reports
 * progress. A success records a success event, builds a RaiseComplaintRequest from the reply and
 * from the transaction id, remarks and reason code held here, and sends it to the plugin service.
 * RaiseComplaintSuccess and RaiseComplaintFailure, built with the shared presenter and the web
 * callback, handle that service call's result. Any other reply code records a failure event and
 * fails the web callback, with fallbacks for a missing message or code.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.RaiseComplaintFailure
import com.dorvavo.app.appUseCases.upiplugin.presenter.RaiseComplaintSuccess
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.google.gson.Gson
import com.cysazo.api.model.payment.response.RaiseComplaintMobileAppData
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import app.userdata.RaiseComplaintRequest
import callback.ResponseCallback

class RaiseComplaintCallback (
    private val originalTransactionId: String,
    private val remarks: String,
    private val reasonCode: String,
    private val callback: TPAPWebCallback,
) : ResponseCallback {
    /**
     * The branch is chosen by response.response alone; seqNo, message and actCode are only read
     * inside the branches.
     */
    override fun onResponse(response: UniversalSDKResponse) {
        Gson().toJson(response)

        when (response.response) {
            RequestCodes.CL_PAGE_DONE_CLICK.requestCode -> {
                // Progress is reported with null here, whereas the set-MPIN reclaim callback
                // passes true.
                callback.inProgress(null)
            }
            UniversalSdkError.SUCCESS -> {
                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS, RequestCodes.RAISE_COMPLAINT.name, response.seqNo)
                // Any other mobileAppData type gives null data, so complaintRefNo becomes ""
                // and bankRrn becomes null.
                val data = response.mobileAppData as? RaiseComplaintMobileAppData
                val request = RaiseComplaintRequest(
                    complaintRefNo = data?.complaintRefNo ?: "",
                    originalTransactionId = originalTransactionId,
                    remarks = remarks,
                    bankRrn = data?.originalTxnRRN,
                    upiTransLogId = response.UpiTranlogId,
                    actCode = response.actCode,
                    response = response.response,
                    reasonCode = reasonCode
                )
                val presenter = UpiPluginBridge.upiPresenter
                // This second event has no seqNo and marks the start of the server call below,
                // after the SDK flow has already succeeded.
                UpiPluginBridge.instance.trackEvent(Status.STATUS_INITIATE, "RAISE_COMPLAINT")
                // The service call's result goes to the success and failure handlers, not back
                // into this callback.
                NetworkUtils.subscribeWithCallbacks(
                    NetworkUtils.upiPluginService.raiseComplaint(request),
                    RaiseComplaintSuccess(presenter, callback),
                    RaiseComplaintFailure(presenter, callback)
                )
            }
            else -> {
                // The extras use toString, so a missing message or action code is recorded as the
                // text "null".
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.RAISE_COMPLAINT.name,
                    response.seqNo,
                    extras = hashMapOf("error" to response.message.toString(), "error_code" to response.actCode.toString())
                )
                // For example, a null message with actCode "U30" gives onFailed(null,
                // genericErrorMessage, "U30"), and when both are null the call is onFailed(null,
                // genericErrorMessage, "-999").
                var failReason = response.message
                if (failReason == null) {
                    failReason = NetworkUtils.genericErrorMessage
                }
                var failCode = response.actCode
                if (failCode == null) {
                    failCode = "-999"
                }
                callback.onFailed(null, failReason, failCode)
            }
        }
    }
}
