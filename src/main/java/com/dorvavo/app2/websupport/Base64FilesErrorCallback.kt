/*
 * Reports a failed file request to the page in the WebView, with a fixed fallback text when the
 * error has no message.
 */
package com.dorvavo.app2.websupport

import android.webkit.WebView
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class Base64FilesErrorCallback(private val webView: WebView) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WebSupportCallback.onRequestFilesError(webView, error.message ?: "Something went wrong")
    }
}
