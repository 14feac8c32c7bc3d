// Stand-in for the Google Mobile Ads SDK (an ad service; the served 19.0.1 lacks registerWebView and newer
// versions' parts are not served): it shows no ads, answers initialize at once, and registers nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void registerWebView(WebView webView) {
    }
}
