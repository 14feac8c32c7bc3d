package com.torletec.dbsekycapi;

import com.torletec.kyc.WebViewKycClient;

/** The e-sign web page's host: the activity that finishes once the page reaches its trace URL. */
public final class WebViewFinisher implements WebViewKycClient.Host {
    public final WebViewActivity activity;

    public WebViewFinisher(WebViewActivity activity) {
        this.activity = activity;
    }
}
