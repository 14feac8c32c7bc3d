// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import android.content.Context;
import android.webkit.WebView;

/** The gateway's checkout web view. */
public class BaseCFWebView extends WebView {
    public BaseCFWebView(Context context) { super(context); }

    public static void a(BaseCFWebView webView, String script) { }
}
