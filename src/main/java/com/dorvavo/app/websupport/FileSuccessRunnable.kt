/*
 * When run, passes the base64 content and file name to the file success callback on the
 * controller's web view.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

class FileSuccessRunnable(
    private val host: WebSupportController,
    private val base64: String,
    private val name: String
) : Runnable {
    override fun run() {
        WebSupportCallback.callbackFileSuccess(host.webView, base64, name)
    }
}
