/*
 * Reacts to a permission result for sharing an image and text from the web page. When permission
 * is granted, it hides the loader and dispatches either a WhatsApp-specific ActivityRunnable or a
 * generic WebSupportDispatchTask with the image URL and text. When permission is denied, it
 * reports failure to the web view with the localized no-permission message, using the callback
 * that matches the share kind.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class ImageSharePermissionHandler(
    private val isWhatsappShare: Boolean,
    private val controller: WebSupportController,
    private val imageUrl: String?,
    private val text: String?
) : Function1<GrantResult2, Unit> {

    override fun invoke(result: GrantResult2) {
        if (result.granted) {
            if (isWhatsappShare) {
                controller.switchLoader(false)
                controller.dispatch(ActivityRunnable(0, controller, imageUrl, text))
            } else {
                controller.switchLoader(false)
                controller.dispatch(WebSupportDispatchTask(0, controller, imageUrl, text))
            }
        } else if (isWhatsappShare) {
            val view = controller.webView
            val string = controller.activity!!.getString(R.string.no_permission)
            WebSupportCallback.callbackWhatsAppShareFailed(view, string)
        } else {
            val view = controller.webView
            val string = controller.activity!!.getString(R.string.no_permission)
            WebSupportCallback.callbackOtherAppShareFailed(view, string)
        }
    }
}
