package com.dorvavo.app2.websupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONObject

/**
 * The page's UPI wrapper call (bridge action 154): the UPI plugin makes the request (url, HTTP
 * method, headers, body and the page's api key) while this dialog shows a spinner that cannot be
 * cancelled. The plugin's answer goes to the page through callbackUPIWrapperSuccess or
 * callbackUPIWrapperFailed, and the dialog closes.
 */
class WebviewUpiWrapperDialog : DialogFragment(), TPAPWebCallback {
    private var url = ""
    private var method = ""
    private var apiKey = ""
    private var handler: WebSupportHandler? = null
    private var body: JSONObject? = null
    private var headers: JSONObject? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // A dialog restored after the process died has no page to answer.
        if (handler == null) {
            dismissAllowingStateLoss()
        } else if (savedInstanceState == null) {
            UpiPluginDataManager.upiWrapperDataFetch(url, method, headers, body, apiKey, this)
        }
    }

    override fun onComplete(result: Any?) {
        WebSupportCallback.callbackUPIWrapperSuccess(handler?.webView, result?.toString() ?: "")
        close()
    }

    override fun onFailed(result: Any?, message: String, errorCode: String) {
        WebSupportCallback.callbackUPIWrapperFailed(handler?.webView, message, errorCode)
        close()
    }

    private fun close() {
        activity?.runOnUiThread { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(
            url: String,
            method: String,
            apiKey: String,
            handler: WebSupportHandler,
            body: JSONObject?,
            headers: JSONObject?
        ) = WebviewUpiWrapperDialog().also {
            it.url = url
            it.method = method
            it.apiKey = apiKey
            it.handler = handler
            it.body = body
            it.headers = headers
        }
    }
}
