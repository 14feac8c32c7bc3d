/*
 * Lets JavaScript in the WebView find UPI apps installed on the device, open one of them with a
 * UPI link, and report e-sign results back to native code. Each method casts the listener to
 * EsignFragment and hands work to it: queryActivities and getAppInfo for discovery,
 * thirdResultLauncher for launching, sendStatusToWeb for launch errors and onEsignResponse for
 * results. So the AndroidEventListener passed in must be an EsignFragment, or the casts fail.
 */
package `in`.torvenor.sdk.esign.interfaces

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.mandateUpiAppPackages
import androidx.compose.runtime.snapshots.appsToJson
import app.ui.view.AppInfo
import `in`.torvenor.sdk.esign.ui.EsignFragment

@Keep
class AndroidListener(var androidEventListener: AndroidEventListener) {

    @JavascriptInterface
    fun getInstalledApps(upiIntent: String): String? {
        // The cast sits outside the try, so a non-EsignFragment listener throws instead of
        // returning null.
        val baseApp = androidEventListener as EsignFragment
        var upiAppsJson: String? = null
        try {
            // A LinkedHashSet keeps apps in the order they were first found and drops any AppInfo
            // equal to one already added, for example an app matched by both the generic query and
            // a mandate query.
            val parent_element = LinkedHashSet<AppInfo>()
            val uri =
                upiIntent
            val upiIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // FLAG_ACTIVITY_REQUIRE_NON_BROWSER only exists from API 30 (R), so older devices
            // resolve the intent without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                upiIntent.flags = Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
            }
            val activities = baseApp.queryActivities(upiIntent)
            if (activities != null) {
                for (info in activities) {
                    val packageName = info.activityInfo.packageName
                    parent_element.add(baseApp.getAppInfo(packageName))
                }
            }
            // Mandate links get a second pass: the same intent is pinned to each package from
            // mandateUpiAppPackages and queried again, so those apps are listed even if the
            // generic query missed them. The match is case-sensitive.
            if (uri.contains("upi://mandate", ignoreCase = false)) {
                for (pkg in mandateUpiAppPackages()) {
                    upiIntent.setPackage(pkg)
                    val mandateActivities = baseApp.queryActivities(upiIntent)
                    if (mandateActivities != null) {
                        for (info in mandateActivities) {
                            val packageName = info.activityInfo.packageName
                            parent_element.add(baseApp.getAppInfo(packageName))
                        }
                    }
                }
            }
            // If anything above throws, upiAppsJson stays null and null is returned to the page.
            upiAppsJson = appsToJson(parent_element).toString()
        } catch (e: Exception) {
        }
        return upiAppsJson
    }

    @JavascriptInterface
    fun openUpiIntent(packageName: String, upiIntent: String) {
        val baseApp = androidEventListener as EsignFragment
        val upiUri = Uri.parse(upiIntent)
        // Links whose scheme is not "upi" (in any letter case) are dropped with no report to the
        // page.
        if (!"upi".equals(upiUri.scheme, ignoreCase = true)) {
            return
        }
        val payIntent = Intent(Intent.ACTION_VIEW)
        payIntent.data = upiUri
        //forcefully open application
        payIntent.setPackage(packageName)
        // resolveActivity confirms that the pinned package can handle the link. If it can't, code
        // 1101 and the message go to the page through sendStatusToWeb.
        if (payIntent.resolveActivity(baseApp.requireContext().packageManager) != null) {
            baseApp.thirdResultLauncher.launch(payIntent)
        } else {
            val code = 1101
            baseApp.sendStatusToWeb(code, "UPI app not install in phone", false)
        }
    }

    /**
     * p1 and p3 are forwarded, and null fills the third slot. p2 is not passed on.
     */
    @JavascriptInterface
    fun sendEvent(p1: String?, p2: String?, p3: String?) {
        (androidEventListener as EsignFragment).onEsignResponse(p1, p3, null)
    }

    /**
     * This matches sendEvent but passes p4 as the third argument.
     */
    @JavascriptInterface
    fun sendFailureEvent(p1: String?, p2: String?, p3: String?, p4: String?) {
        (androidEventListener as EsignFragment).onEsignResponse(p1, p3, p4)
    }

    interface AndroidEventListener
}
