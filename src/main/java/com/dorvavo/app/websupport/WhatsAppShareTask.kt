/*
 * Shares an image URI and optional text through WhatsApp, then reports the result to the page. The
 * loader is turned off first, so it is cleared on both outcomes.
 */
package com.dorvavo.app.websupport

import android.content.pm.PackageManager
import android.net.Uri
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import sharemodel.ShareContent
import share.ShareIntentLauncher

class WhatsAppShareTask(
    val owner: WebSupportController,
    val activity: BaseActivity,
    val uri: Uri,
    val message: String?
) : Runnable {
    override fun run() {
        owner.switchLoader(false)
        try {
            // Lookup throws NameNotFoundException when the package is absent, which skips the
            // share and goes to the failure callback.
            activity.packageManager.getPackageInfo("com.whatsapp", 0)
            ShareIntentLauncher(activity).share(ShareContent().also {
                it.uri = uri
                it.text = message
            })
            // Success is reported once share returns, whatever value it returned.
            WebSupportCallback.callbackWhatsAppShareSuccess(owner.webView)
        } catch (e: PackageManager.NameNotFoundException) {
            val view = owner.webView
            val ctx = owner.activity
            // If the controller's activity is null, the page receives an empty failure message.
            val string = ctx?.getString(R.string.whatsapp_not_available) ?: ""
            WebSupportCallback.callbackWhatsAppShareFailed(view, string)
        }
    }
}
