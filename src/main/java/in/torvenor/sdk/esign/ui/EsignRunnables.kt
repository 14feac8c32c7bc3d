package `in`.torvenor.sdk.esign.ui

import org.json.JSONObject

/** Hands a UPI step's status (code, message, success) to the page's onStatus handler. */
class StatusRunnable(
    private val statusCode: Int,
    private val fragment: EsignFragment,
    private val callBackJson: JSONObject,
    private val message: String
) : Runnable {
    override fun run() {
        fragment.binding?.webView?.evaluateJavascript("javascript:onStatus($callBackJson)", null)
    }
}

/** Hands a signing event (the JSON text the fragment built) to the page's onEsignEvent handler. */
class PostEventRunnable(private val fragment: EsignFragment, private val json: String) : Runnable {
    override fun run() {
        fragment.binding?.webView?.evaluateJavascript("javascript:onEsignEvent($json)", null)
    }
}
