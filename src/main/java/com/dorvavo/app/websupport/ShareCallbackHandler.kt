/*
 * Reports the outcome of a PDF download to the web page. onSuccess and onFailure hide the loader
 * on the UI thread and then pass true or false to callbackSharePdf.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.FileDownloader
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class ShareCallbackHandler(private val handler: WebSupportController) :
    FileDownloader.DownloadCallback {

    override fun onSuccess() {
        handler.activity!!.runOnUiThread { handler.switchLoader(false) }
        WebSupportCallback.callbackSharePdf(handler.webView, true)
    }

    override fun onFailure() {
        handler.activity!!.runOnUiThread { handler.switchLoader(false) }
        WebSupportCallback.callbackSharePdf(handler.webView, false)
    }

    /**
     * downloadFile2 calls this synchronously on its caller's thread, and unlike the other two
     * callbacks, it does not post to the UI thread.
     */
    override fun onProgress() {
        handler.switchLoader(false)
    }
}
