/*
 * Switches the home fragment between its web view and its error view based on page-load results. A
 * main-frame load error or any SSL error sets isWebViewLoaded to false, hides the web view and
 * shows the error view. onPageFinished shows the web view again only while isWebViewLoaded is
 * true. In every case it then injects a bridge function and calls the page's appInfo.
 */
package app.home.callbacks;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;

public final class HomeWebViewClient extends WebViewClient {
    public final FragmentHome home;

    public HomeWebViewClient(FragmentHome homeFragment) {
        this.home = homeFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        if (this.home.isWebViewLoaded) {
            this.home.webViewErrorView.setVisibility(View.GONE);
            this.home.webView.setVisibility(View.VISIBLE);
        }
        // Exposes the native bridge to the page, then asks the page for app info
        WebView webView = this.home.webView;
        webView.loadUrl("javascript: window.androidObj.nativeSupport = function(message) { javascript_obj.nativeSupport(message) }");
        webView.loadUrl("javascript:appInfo();");
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Failures of subresources such as images or scripts are ignored; only a failed main
        // document swaps in the error view.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        String.valueOf(webResourceError);
        Boolean bool = Boolean.FALSE;
        this.home.isWebViewLoaded = bool;
        this.home.webView.setVisibility(View.GONE);
        this.home.webViewErrorView.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base WebViewClient implementation cancels the load, so the page is not displayed
        // after an SSL error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        String.valueOf(sslError);
        Boolean bool = Boolean.FALSE;
        this.home.isWebViewLoaded = bool;
        this.home.webView.setVisibility(View.GONE);
        this.home.webViewErrorView.setVisibility(View.VISIBLE);
    }
}
