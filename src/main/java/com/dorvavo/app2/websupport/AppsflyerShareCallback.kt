/*
 * Takes a generated referral link and either returns it straight to the web page or shares it as
 * text. When sharing, the text is the optional message, a space and the link. A share helper is
 * built from the handler's activity, the share result goes back to the web view, and the invite is
 * logged with AppsFlyer under the given channel.
 */
package com.dorvavo.app2.websupport

import android.widget.Toast
import com.appsflyer.share.ShareInviteHelper
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class AppsflyerShareCallback(
    private val linkOnly: Boolean?,
    private val handler: WebSupportHandler,
    private val channel: String?,
    private val message: String?
) : (String) -> Unit {
    override fun invoke(t1: String) {
        // Only an explicit true returns the bare link; null or false goes on to share.
        if (linkOnly == true) {
            WebSupportCallback.callbackAppsflyerReferralLink(handler.webView, t1)
        } else {
            // lazy uses ShareUtilsFactory as its initializer, so BpShareImpl is created on the
            // first share call in either branch.
            val shareUtils by lazy(ShareUtilsFactory(handler))

            val resultShare = when {
                (channel ?: "") == "whatsapp" -> {
                    // A missing WhatsApp only shows a hint toast, and the share below still runs.
                    // The activity must be non-null here, or !! throws.
                    if (!CommonUtils.isAppInstall(handler.activity!!, "com.whatsapp")) {
                        handler.activity!!.runOnUiThread {
                            Toast.makeText(
                                handler.activity,
                                "Install WhatsApp OR click on SHARE icon on top right Invite Friends",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    val shareResult = shareUtils.share(
                        BpShareData().setShareType(EShareType.Text)
                            .setMessage((message ?: "") + " " + t1)
                    )
                    shareResult
                }
                else -> {
                    val shareResult = shareUtils.share(
                        BpShareData().setShareType(EShareType.Text)
                            .setMessage((message ?: "") + " " + t1).setAppType(EShareAppType.Other)
                    )
                    shareResult
                }
            }

            WebSupportCallback.callbackAppsflyerReferral(handler.webView, resultShare)
            ShareInviteHelper.logInvite(handler.activity, channel, null)
        }
    }
}
