/*
 * Shares an image URI with optional text to an app the user picks, then reports the result to the
 * page. WebSupportDispatchTask posts it to the UI thread once a URL has resolved to a URI.
 */
package com.dorvavo.app.websupport

import android.net.Uri
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import sharemodel.ShareContent
import share.ShareIntentLauncher
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType

class OtherAppShareTask(
    val owner: WebSupportController,
    val activity: BaseActivity,
    val uri: Uri,
    val message: String?
) : Runnable {
    override fun run() {
        // The loader is turned off before sharing, so it is cleared on both the success and
        // failure paths.
        owner.switchLoader(false)
        val shareManager = ShareIntentLauncher(activity)
        shareManager.share(ShareContent().also {
            it.target = ShareTarget.Other
            it.uri = uri
            it.text = message
            // The share is marked as an image, with the target left open as Other instead of a
            // fixed app.
            it.type = EShareType.Image
        })
            .also {
                if (it) {
                    WebSupportCallback.callbackOtherAppShareSuccess(owner.webView)
                } else {
                    val view = owner.webView
                    // The failure text is the localized generic error, not a reason returned by
                    // the share attempt.
                    val string = activity.getString(R.string.something_went_wrong)
                    WebSupportCallback.callbackOtherAppShareFailed(view, string)
                }
            }
    }
}
