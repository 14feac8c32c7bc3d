package `in`.torvenor.sdk.esign

import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.model.EsignState

@Keep
class TorvenorResponse {
    var documentId: String? = null
    var screen: String? = null
    var message: String? = null
    var code: Int? = null
    var errorCode: Int? = null

    /**
     *  Unique identifier of the transaction
     */
    var txnId: String? = null

    var npciTxnId: String? = null

    /**
     *  It is eSign state with transaction and document details
     */
    var esignState: EsignState? = null

    /**
     * The URL where the failure occurred.
     */
    var failingUrl: String? = null

    /**
     * The stack trace of the error (if any).
     */
    var stackTrace: String? = null


    override fun toString(): String {
        return "TorvenorResponse(documentId=$documentId, screen=$screen, message=$message, code=$code, errorCode=$errorCode, txnId=$txnId, npciTxnId=$npciTxnId, esignState=$esignState, failingUrl=$failingUrl, stackTrace=$stackTrace)"
    }


}
