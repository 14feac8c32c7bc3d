/*
 * Watches each resource request and, when the host activity's tranUrl string contains the
 * requested URL, posts a FinishWithSuccessRunnable to the UI thread; requests themselves are never
 * replaced.
 */
package com.torletec.kyc;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.torletec.dbsekycapi.FinishWithSuccessRunnable;
import com.torletec.dbsekycapi.NoOpRunnable;
import com.torletec.dbsekycapi.WebViewFinisher;

public final class WebViewKycClient extends WebViewClient {
    public Host host;

    public interface Host {
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Delegates to the platform default, which cancels the load on an SSL error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            // The host must be a WebViewFinisher; a wrong type, a null host or any other failure
            // is swallowed by the catch below.
            WebViewFinisher webViewFinisher = (WebViewFinisher) this.host;
            webViewFinisher.activity.runOnUiThread(new NoOpRunnable());
            if (webViewFinisher.activity.tranUrl.contains(webResourceRequest.getUrl().toString())) {
                webViewFinisher.activity.runOnUiThread(new FinishWithSuccessRunnable(webViewFinisher.activity));
            }
        } catch (Exception unused) {
        }
        // Returning null lets the WebView fetch the resource itself.
        return null;
    }
}
