/*
 * Runs after a permission request. When access is granted, it screenshots the current activity,
 * shares the image on WhatsApp or through another app, and tells the web view the share succeeded.
 * When access is denied, it hands off to the handler's failure path.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class ShareScreenshotAction(
    private val shareOn: String,
    private val handler: WebSupportHandler,
    private val message: String?,
    private val screenName: String
) : (GrantResult) -> Unit {
    override fun invoke(result: GrantResult) {
        // Only the first component of the result, the grant flag, is read.
        val (isGranted) = result
        if (isGranted) {
            // This is an exact, case-sensitive match; any other value, including an empty one,
            // goes to the generic share.
            if (shareOn == "whatsapp") {
                handler.shareOnWhatsApp(CommonUtils.takeScreenshot(handler.activity!!), message ?: "")
            } else {
                handler.shareViaOtherApp(CommonUtils.takeScreenshot(handler.activity!!), message ?: "")
            }
            // Success is reported as soon as either share call returns.
            WebSupportCallback.callBackShareScreenShot(
                handler.webView,
                true,
                false,
                screenName
            )
        } else {
            handler.permissionGrantFailure()
        }
    }
}
