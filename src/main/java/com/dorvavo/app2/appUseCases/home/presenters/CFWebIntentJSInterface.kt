package com.dorvavo.app2.appUseCases.home.presenters

import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.webkit.JavascriptInterface
import org.json.JSONArray
import org.json.JSONObject

/**
 * The "Android" bridge of the payment gateway's web checkout: the page asks which UPI apps can
 * open a payment link, opens one of them, and locks or frees the host's back button.
 */
class CFWebIntentJSInterface(private val host: CFWebIntentInterface) {

    interface CFWebIntentInterface {
        fun enableDisableCancelButton(backEnabled: Boolean)
        fun getAppList(link: String): List<ResolveInfo>
        fun getAppName(pkg: ApplicationInfo): String
        fun openApp(appPkg: String, url: String)
    }

    /** A JSON array of {"appName", "appPackage"}, one entry per app that can open the link. */
    @JavascriptInterface
    fun getAppList(link: String): String {
        val apps = JSONArray()
        host.getAppList(link).forEach {
            apps.put(
                JSONObject()
                    .put("appName", host.getAppName(it.activityInfo.applicationInfo))
                    .put("appPackage", it.activityInfo.packageName)
            )
        }
        return apps.toString()
    }

    @JavascriptInterface
    fun openApp(appPkg: String, url: String) {
        host.openApp(appPkg, url)
    }

    @JavascriptInterface
    fun enableDisableCancelButton(backEnabled: Boolean) {
        host.enableDisableCancelButton(backEnabled)
    }

    companion object {
        /** The gateway's web checkout cannot be had (it stands in stubs/): the form goes nowhere, nothing is paid. */
        private const val CHECKOUT_URL = ""

        /** A page that posts the payment session to the gateway's checkout as soon as it loads. */
        @JvmStatic
        fun getHtmlForm(paymentSessionId: String): String =
            "<html><body><form id=\"redirectForm\" method=\"post\" action=\"$CHECKOUT_URL\">" +
                "<input type=\"hidden\" name=\"payment_session_id\" value=\"$paymentSessionId\"/>" +
                "<input type=\"hidden\" name=\"platform\" value=\"android\"/></form>" +
                "<script>document.getElementById(\"redirectForm\").submit();</script></body></html>"
    }
}
