package `in`.torvenor.sdk.esign.model

import java.io.Serializable

/** Where an eSign stands: its transaction, document and last screen state. */
data class EsignState(val txnId: String, val torvenorDocId: String, val lastState: LastState?) : Serializable

/** The last screen of an eSign and how it ended there. */
data class LastState(val screen: String, val state: String) : Serializable {
    var success = false
    var message = ""
    var errorCode = ""
    var result: SuccessResult? = null
}

/** A signed document's transaction, document id and message. */
data class SuccessResult(val txnId: String, val docId: String, val message: String) : Serializable

/** An eSign request from the page: its type, document, XML, Aadhaar id, transaction and provider. */
data class EsignEvent(
    val type: String?,
    val sdi: String?,
    val xml: String?,
    val aadhaarId: String?,
    val docId: String?,
    val txnId: String?,
    val provider: String?
)

/** The gateway's state when a toolbar button was clicked. */
data class TorvenorEsignStateObject(val documentId: String?, val esignState: EsignState?) : Serializable
