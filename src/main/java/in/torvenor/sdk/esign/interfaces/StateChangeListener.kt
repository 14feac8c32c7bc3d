/*
 * Turns a JSON state string from the page into an EsignState and stores it as
 * viewModel.esignState. Every key is optional: a missing string becomes "", a missing success
 * becomes false, a missing last_state leaves LastState null, and a missing result leaves result
 * unset. Malformed JSON, or a key whose value can't be read as the expected type, throws and is
 * caught. The previous esignState then stays in place.
 */
package `in`.torvenor.sdk.esign.interfaces

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.model.EsignState
import `in`.torvenor.sdk.esign.model.LastState
import `in`.torvenor.sdk.esign.model.SuccessResult
import esign.viewmodel.EsignViewModel
import org.json.JSONObject

@Keep
class StateChangeListener(val viewModel: EsignViewModel) {

    @JavascriptInterface
    fun sendCurrentState(stateObject: String) {
        try {
            val mainObject = JSONObject(stateObject)
            var last_state: LastState? = null
            if(mainObject.has("last_state")) {
                val stateObject = mainObject.getJSONObject("last_state")
                var screen = ""
                if(stateObject.has("screen")) {
                    screen = stateObject.getString("screen")
                }
                var stateName = ""
                if(stateObject.has("state")) {
                    stateName = stateObject.getString("state")
                }
                last_state = LastState(screen, stateName)
                // Example: {"last_state":{"screen":"s","success":true}} gives LastState("s", "")
                // with success true, message "" and errorCode "".
                last_state.success = (if(stateObject.has("success")) stateObject.getBoolean("success") else false)
                last_state.message = (if(stateObject.has("message")) stateObject.getString("message") else "")
                // org.json's getString turns a numeric error_code such as 500 into "500".
                last_state.errorCode = (if(stateObject.has("error_code")) stateObject.getString("error_code") else "")

                if(stateObject.has("result")) {
                    val resultObject = stateObject.getJSONObject("result")
                    // These ids belong to the nested result and are read separately from the
                    // top-level txn_id and torvenor_doc_id below.
                    val torvenor_txnId = (if(resultObject.has("txn_id")) resultObject.getString("txn_id") else "")
                    val torvenor_docId = (if(resultObject.has("torvenor_doc_id")) resultObject.getString("torvenor_doc_id") else "")
                    val msg = (if(resultObject.has("message")) resultObject.getString("message") else "")
                    val successResult = SuccessResult(torvenor_txnId, torvenor_docId, msg)
                    last_state.result = successResult
                }
            }

            var txnId = ""
            if(mainObject.has("txn_id")) {
                txnId = mainObject.getString("txn_id")
            }
            var torvenorDocId = ""
            if(mainObject.has("torvenor_doc_id")) {
                torvenorDocId = mainObject.getString("torvenor_doc_id")
            }
            // The view model is only updated after every read has succeeded, so it never holds a
            // half-parsed state.
            val esignState = EsignState(txnId, torvenorDocId, last_state)
            viewModel.esignState = esignState
        } catch (e: Exception) {
        }
    }
}
