package `in`.torvenor.sdk.gateway.binding

import android.annotation.SuppressLint
import android.webkit.WebView
import `in`.torvenor.sdk.gateway.model.JSInterface

/**
 * Loads url with the page scripts allowed, new windows routed to the chrome client, and each of
 * jsInterfaces exposed to the page under its name.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun WebView.loadUrl(url: String?, jsInterfaces: List<JSInterface>) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.setSupportMultipleWindows(true)
    jsInterfaces.forEach { addJavascriptInterface(it.obj, it.name) }
    loadUrl(url ?: return)
}
