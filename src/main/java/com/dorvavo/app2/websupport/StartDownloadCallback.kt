/*
 * Runs after a permission request. If access is granted, it downloads the image at imageUrl and
 * shares it, with the optional text, on WhatsApp or another app. If access is denied, it sends a
 * no-permission message to the failure callback for that target. The isWhatsappShare flag selects
 * the path in both cases.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class StartDownloadCallback(
    private val isWhatsappShare: Boolean,
    private val handler: WebSupportHandler,
    private val imageUrl: String,
    private val text: String?,
) : (GrantResult) -> kotlin.Unit {
    override fun invoke(result: GrantResult) {
        // Only the grant flag of the result is read.
        val (isGranted) = result
        if (isGranted) {
            if (isWhatsappShare) {
                handler.downloadNShareOnWhatApp(imageUrl, text)
            } else {
                handler.downloadNShareOnOther(imageUrl, text)
            }
        } else {
            if (isWhatsappShare) {
                // Loading the message requires a non-null activity; a null activity throws before
                // the web view is told of the failure.
                WebSupportCallback.callbackWhatsAppShareFailed(
                    handler.webView,
                    handler.activity!!.getString(R.string.no_permission)
                )
            } else {
                WebSupportCallback.callbackOtherAppShareFailed(
                    handler.webView,
                    handler.activity!!.getString(R.string.no_permission)
                )
            }
        }
    }
}
