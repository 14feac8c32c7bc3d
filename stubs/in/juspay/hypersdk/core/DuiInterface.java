// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

import in.juspay.hypersdk.safe.JuspayWebView;

public class DuiInterface {
    public static void e(DuiInterface dui) { }

    public static void h(DuiInterface dui, android.app.Activity activity) { }

    public static void j(DuiInterface dui) { }

    public static void n(DuiInterface dui, String page, JuspayWebView webView) { }
}
