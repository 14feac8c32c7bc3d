/*
 * Handles a generated referral URL for the web page. When linkOnly is true, the URL is simply
 * passed back to the page. Otherwise, it shares the message followed by the URL as text, using the
 * default target for the whatsapp channel and ShareTarget.Other for any other channel. It then
 * reports to the page whether the share succeeded.
 */
package com.dorvavo.app.websupport

import android.content.pm.PackageManager
import com.dorvavo.app.R
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import sharemodel.ShareContent
import app.dispatch3.AppActionRunnable

class ReferralLinkHandler(
    private val linkOnly: Boolean?,
    private val controller: WebSupportController,
    private val channel: String?,
    private val message: String?
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        // A null linkOnly is treated like false, so it leads to a share.
        if (linkOnly == true) {
            WebSupportCallback.callbackAppsflyerReferralLink(controller.webView, url)
        } else {
            val shared: Boolean
            // A null channel compares as an empty string and takes the generic branch.
            if ((channel ?: "") == "whatsapp") {
                val context = controller.activity
                val packageName = controller.activity!!.getString(R.string.whatsapp_package)
                // Checks whether the WhatsApp package is installed
                val installed = try {
                    context!!.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: Exception) {
                    false
                }
                if (!installed) {
                    // If the WhatsApp package is missing, AppActionRunnable with code 5 runs on
                    // the UI thread, but the share below is still attempted.
                    controller.activity?.runOnUiThread(AppActionRunnable(controller, 5))
                }
                val launcher = controller.shareLauncher
                val shareContent = ShareContent()
                shareContent.type = EShareType.Text
                // A null message leaves a leading space before the URL, so the text becomes " "
                // followed by the URL.
                shareContent.text = "${message ?: ""} $url"
                // This branch sets no target, so ShareContent keeps its default target.
                shared = launcher.share(shareContent)
            } else {
                val launcher = controller.shareLauncher
                val shareContent = ShareContent()
                shareContent.type = EShareType.Text
                shareContent.text = "${message ?: ""} $url"
                shareContent.target = ShareTarget.Other
                shared = launcher.share(shareContent)
            }
            WebSupportCallback.callbackAppsflyerReferral(controller.webView, shared)
        }
    }
}
