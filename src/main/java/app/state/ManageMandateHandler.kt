/*
 * Turns the outcome delivered to this UpiResultView into a manage-mandate request. On success it
 * records an initiate event, installs a ManageMandateResponseHandler as the response callback on
 * the shared UpiPluginBridge.sdkManager, and points ApiCallBackImpl.sdkManager at that callback
 * and at req. It then checks SMS preconditions and builds a CredentialRequest from the mandate
 * fields. That request goes either to the base manager for credential capture, or the mandate is
 * sent straight from an IO coroutine. Both managers are shared objects, so the callback and
 * request are set on them before the check and the send.
 */
package app.state

import androidx.collection.e_2
import androidx.compose.foundation.s1_2
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiResultView
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.cysazo.api.manageMandateCoroutine
import com.cysazo.api.model.mandate.request.ManageMandateReq
import com.cysazo.network.RequestCodes
import com.cysazo.sdkManager.SdkFlowManager
import credentials.CredentialRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.SdkPrefs
import app.userdata.MandateDetailsRequest
import app.result2.Outcome
import sdk.ApiCallBackImpl

class ManageMandateHandler(
    private val req: ManageMandateReq,
    private val mandateDetails: MandateDetailsRequest? ) :UpiResultView{
    override fun deliver(outcome: Outcome?, cb: TPAPWebCallback?) {
        when(outcome){
            is Outcome.Success ->{
                UpiPluginBridge.instance.trackEvent(Status.STATUS_INITIATE, RequestCodes.MANAGE_MANDATE.name, req.seqNo)

                // apply returns its receiver, so sdkCallback is UpiPluginBridge.sdkManager itself,
                // now carrying the new response handler; apiCallBack and both send paths below use
                // that same object.
                val sdkCallback = UpiPluginBridge.sdkManager.apply {
                    responseCallback = UpiPluginBridge.ManageMandateResponseHandler(req,cb,mandateDetails)
                }

                ApiCallBackImpl.sdkManager.apply {
                    apiCallBack = sdkCallback
                    manageMandateRequest = req
                    // When the check fails, deliver returns here, before any CredentialRequest is
                    // built, so no request is sent and cb is not called from this method.
                    if (!checkSmsPreconditions(RequestCodes.MANAGE_MANDATE.requestCode!!, sdkCallback)) {
                        return
                    }
                    val request = CredentialRequest()
                    val requestCodeOtpFlow = RequestCodes.MANAGE_MANDATE_FLOW.requestCode
                    request.flows = e_2.j(requestCodeOtpFlow)
                    // req.seqNo is stored as the base manager's lastToken, or s1_2.k() when seqNo
                    // is null; request.seqNo is read back from lastToken, so it stays null when
                    // there is no base manager.
                    baseManager?.let { base -> base.lastToken = req.seqNo ?: s1_2.k() }
                    request.seqNo = baseManager?.lastToken
                    request.payerVa = SdkFlowManager.nullToEmpty(req.payerVa.toString())
                    request.payeeVpa = SdkFlowManager.nullToEmpty(req.payeeVa.toString())
                    request.amount = SdkFlowManager.nullToEmpty(req.amount.toString())
                    request.account = SdkFlowManager.nullToEmpty(req.accountNumber.toString())
                    // A null or empty note is replaced by the action followed by " MANDATE"; for
                    // example, an action printing as PAUSE gives "PAUSE MANDATE".
                    request.note = when (req.note.isNullOrEmpty()) {
                        false -> SdkFlowManager.nullToEmpty(req.note.toString())
                        true  -> "${req.action} MANDATE"
                    }
                    request.payerVpaDisplay = SdkFlowManager.nullToEmpty(req.payerVa.toString())
                    request.payeeVpaDisplay = SdkFlowManager.nullToEmpty(req.payeeVa.toString())
                    // payerBankName is used whenever it is non-null, and accountProvider only when
                    // it is null.
                    request.bankName = SdkFlowManager.nullToEmpty((req.payerBankName ?: req.accountProvider).toString())
                    val preApproved = req.preApproved?.equals("M")!!

                    // "M" mandates go through credential capture; the others call the API directly
                    when(preApproved){
                        true -> {
                            // Without allowed credentials the credential path ends here without
                            // calling sdkCallback or cb.
                            if (req.allowedCredentials == null) {
                                return
                            }
                            // Inside apply, this is ApiCallBackImpl.sdkManager, which is passed
                            // along with the stored XML payload, both request codes and the
                            // callback; with a null baseManager nothing is sent.
                            baseManager?.let { base ->
                                base.getCredentials(
                                    SdkPrefs.getXmlPayload(),
                                    req.allowedCredentials!!,
                                    request,
                                    RequestCodes.MANAGE_MANDATE.requestCode,
                                    requestCodeOtpFlow,
                                    sdkCallback,
                                    this,
                                    arrayOf("mandate")
                                )
                            }
                        }
                        false ->{
                            // Runs the mandate request in a new coroutine scope
                            CoroutineScope(Dispatchers.IO).launch {
                                // The server's reply reaches sdkCallback, and through it the
                                // ManageMandateResponseHandler installed above.
                                manageMandateCoroutine(
                                    RequestCodes.MANAGE_MANDATE.requestCode,
                                    req.getRequestParameters(),
                                    sdkCallback)
                            }
                        }
                    }
                }

            }
            is Outcome.Error ->{
                // Errors skip event tracking here and go straight to the bridge together with the
                // web callback.
                UpiPluginBridge.instance.reportFailure(outcome.error, cb)
            }
            // A null outcome is ignored, so the web callback hears nothing.
            null -> {}
        }

    }
}
