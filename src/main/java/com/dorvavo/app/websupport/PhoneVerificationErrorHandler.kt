/*
 * Ignores the error value and reports phone verification to the web view as failed, with an empty
 * payload.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback

class PhoneVerificationErrorHandler(private val controller: WebSupportController) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, false, "")
    }
}
