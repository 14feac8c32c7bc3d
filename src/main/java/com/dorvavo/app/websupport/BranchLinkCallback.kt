/*
 * Receives the result of a Branch link request and turns it into web-view callbacks. With linkOnly
 * set, the created URL goes straight back to the page. Otherwise the URL is appended to the
 * message and shared as text through the owner's shareLauncher, and the page learns whether the
 * share went through. A link error skips all sharing and reports false.
 */
package com.dorvavo.app.websupport

import android.content.pm.PackageManager
import android.widget.Toast
import com.dorvavo.app.R
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import io.branch.referral.Branch
import io.branch.referral.BranchError
import sharemodel.ShareContent
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType

class BranchLinkCallback(
    val linkOnly: Boolean,
    val owner: WebSupportController,
    val channel: String,
    val message: String
) : Branch.BranchLinkCreateListener {
    /**
     * Branch calls this once the link request ends. A non-null error means no usable URL.
     */
    override fun onLinkCreate(url: String, error: BranchError?) {
        val subscriber = owner
        if (error == null) {
            if (linkOnly) {
                // Only the URL is handed to the page here. No share is attempted and
                // callbackBranchReferral is not called.
                WebSupportCallback.callbackBranchReferralLink(subscriber.webView, url)
            } else {
                var shared: Boolean
                // The channel must equal "whatsapp" exactly, case included. Any other value,
                // including an empty one, takes the generic branch.
                if (channel == "whatsapp") {
                    val ctx = owner.activity
                    // This runs outside both try blocks, so a null activity throws here before any
                    // toast can show.
                    val pkg = owner.activity!!.getString(R.string.whatsapp_package)
                    try {
                        try {
                            // This is only a presence check. The share below is built and sent
                            // whether or not the lookup succeeds.
                            ctx!!.packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
                        } catch (e: PackageManager.NameNotFoundException) {
                            Toast.makeText(
                                owner.activity,
                                "Install WhatsApp OR click on SHARE icon on top right Invite Friends",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        // The outer catch shows the same toast for any other exception thrown by
                        // the lookup.
                        Toast.makeText(
                            owner.activity,
                            "Install WhatsApp OR click on SHARE icon on top right Invite Friends",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    val content = ShareContent()
                    content.type = EShareType.Text
                    // The message and URL are joined with one space, so "Join" and "u" give "Join
                    // u". This branch leaves content.target unset.
                    content.text = message + " " + url
                    shared = owner.shareLauncher.share(content)
                } else {
                    val shareMessage = message + " " + url
                    val content = ShareContent()
                    content.type = EShareType.Text
                    // Unlike the whatsapp branch, this one pins the target to Other.
                    content.target = ShareTarget.Other
                    content.text = shareMessage
                    shared = owner.shareLauncher.share(content)
                }
                WebSupportCallback.callbackBranchReferral(subscriber.webView, shared)
            }
        } else {
            WebSupportCallback.callbackBranchReferral(subscriber.webView, false)
        }
    }
}
