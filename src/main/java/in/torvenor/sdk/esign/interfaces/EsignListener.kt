/*
 * Takes the e-sign start event from the WebView page, stores it on the fragment's
 * esignStateViewModel, and sends it to a signing flow chosen by provider. "NSDL_V2" and every
 * other provider except "cvl" call startNsdlEsign. The exception is FACE service mode when
 * isFaceRdInstalled is false, which shows the RD service download dialog instead. "cvl" launches
 * ESignActivity through secondResultLauncher with the event XML and an environment label, and any
 * exception there ends in a toast and close(). The listener must be an EsignFragment for the cast
 * to succeed.
 */
package `in`.torvenor.sdk.esign.interfaces

import android.content.Intent
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.annotation.Keep
import com.torletec.kyc.KycRequest
import com.torletec.dbsekycapi.ESignActivity
import com.google.gson.Gson
import esign.handlers.showDownloadRdServiceDialog
import `in`.torvenor.sdk.esign.model.EsignEvent
import `in`.torvenor.sdk.esign.ui.EsignFragment
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class EsignListener(var listener: EsignEventListener) {

    @JavascriptInterface
    fun sendEsignEvent(
        eventType: String?,
        disclosureScreenOption: String?,
        xml: String?,
        uid: String?,
        name: String?,
        signerId: String?,
        provider: String?
    ) {
        val fragmentContext = listener as EsignFragment

        // The event is stored before branching, and the cvl branch reads its xml back from here.
        fragmentContext.esignStateViewModel.event = EsignEvent(
            eventType, disclosureScreenOption, xml, uid, name, signerId, provider
        )
        if (provider == "NSDL_V2") {
            Gson().toJson(fragmentContext.esignStateViewModel.event)
            if ((fragmentContext.torvenorViewModel.config.serviceMode == TorvenorServiceMode.FACE) && !fragmentContext.isFaceRdInstalled()) {
                // JavascriptInterface methods run on a WebView background thread, so the dialog is
                // posted to the Main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    fragmentContext.showDownloadRdServiceDialog()
                }
            } else {
                fragmentContext.startNsdlEsign()
            }
        } else if (provider == "cvl") {
            Gson().toJson(fragmentContext.esignStateViewModel.event)
            try {
                // Only PRODUCTION maps to "PROD". Every other environment value maps to "UAT".
                val environment: String = if(fragmentContext.torvenorViewModel.config.environment == TorvenorEnvironment.PRODUCTION) "PROD" else "UAT"

                val requestXML: KycRequest = KycRequest()
                // A null event or null xml becomes an empty string.
                requestXML.requestXML = fragmentContext.esignStateViewModel.event?.xml ?: ""
                requestXML.environment = environment

                val intent = Intent(fragmentContext.requireContext(), ESignActivity::class.java)
                intent.putExtra( "API_PARAMS", requestXML)

                fragmentContext.secondResultLauncher.launch(intent)
            }
                catch (e: Exception) {
                // An exception from any step above, such as the launch, lands here. The user sees
                // the ESP_APP_NOT_INSTALLED message and the fragment closes with web code 1002,
                // that message, its error code and the URL from viewModel.getUrl.
                Toast.makeText(
                    fragmentContext.requireContext(), TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message,
                    Toast.LENGTH_SHORT
                ).show()

                val message = TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message
                val errorCode = TorvenorErrorCode.ESP_APP_NOT_INSTALLED.errorCode
                val webUrl = fragmentContext.viewModel.getUrl(
                    fragmentContext.torvenorViewModel,
                    fragmentContext.requireContext()
                )
                val webErrorCode = 1002
                fragmentContext.close(
                    webErrorCode,
                    message,
                    errorCode,
                    webUrl
                )
            }
        } else {
            // A null provider also reaches this branch, so it follows the same
            // check-then-startNsdlEsign path as "NSDL_V2".
            if ((fragmentContext.torvenorViewModel.config.serviceMode == TorvenorServiceMode.FACE) && !fragmentContext.isFaceRdInstalled()) {
                CoroutineScope(Dispatchers.Main).launch {
                    fragmentContext.showDownloadRdServiceDialog()
                }
            } else {
                fragmentContext.startNsdlEsign()
            }
        }
    }

    interface EsignEventListener
}
