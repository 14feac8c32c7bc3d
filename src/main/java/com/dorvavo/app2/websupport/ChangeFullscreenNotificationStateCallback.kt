/*
 * Handles the response to a fullscreen-notification toggle and reports its status to the web view.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.appUseCases.notification.models.FullscreenNotificationResponse
import com.dorvavo.app2.helperPackages.managers.notification.FullScreenNotificationManager
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class ChangeFullscreenNotificationStateCallback(
    private val isEnable: Boolean,
    val webSupportHandler: WebSupportHandler
) :
    (FullscreenNotificationResponse) -> Unit {
    override fun invoke(t1: FullscreenNotificationResponse) {
        // The manager flag takes the requested value only when the status is true. A false status
        // leaves the flag unchanged, but the web view still receives the status.
        if (t1.status) {
            FullScreenNotificationManager.isNotificationEnable = isEnable

        }
        WebSupportCallback.callbackFullscreenNotification(
            webSupportHandler.webView,
            t1.status
        )
    }

}
