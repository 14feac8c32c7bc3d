/*
 * Sends an encoded image string to the web view once it is produced. The constructor flag picks
 * either the internal-camera callback or the general camera callback.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class SendBitmapToJsCallback(
    private val isInternalCamera: Boolean,
    private val handler: WebSupportHandler
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        // A null result sends nothing, so neither camera callback fires.
        data ?: return
        if (isInternalCamera) {
            WebSupportCallback.callBackInternalCamera(handler.webView, true, data)
        } else {
            WebSupportCallback.callBackCamera(handler.webView, true, false, data)
        }
    }
}
