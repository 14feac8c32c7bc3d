/*
 * Shows the page named by the ESIGN_URL extra in a WebView with JavaScript, DOM storage and pinch
 * zoom enabled. Page permission requests are posted to the UI thread as PermissionGrantRunnable
 * objects. Navigation goes through a WebViewKycClient whose host is a WebViewFinisher built from
 * this activity, and the back button is ignored.
 */
package com.torletec.dbsekycapi;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torletec.kyc.WebViewKycClient;

import base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public WebView webView;
    public String url;
    public String tranUrl;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);


        webView = findViewById(R.id.webview);
        url = getIntent().getStringExtra("ESIGN_URL");
        tranUrl = getIntent().getStringExtra("TRACE_URL");
        webView.loadUrl(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);

        // Remote debugging follows the app's debuggable flag; this static switch applies to every
        // WebView in the process.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                runOnUiThread(new PermissionGrantRunnable(request));
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) { }

        });
        WebViewKycClient.Host callback = new WebViewFinisher(this);
        WebViewKycClient kycClient = new WebViewKycClient();
        kycClient.host = callback;
        webView.setWebViewClient(kycClient);


    }
    @Override
    public final void onBackPressed() {}
}
