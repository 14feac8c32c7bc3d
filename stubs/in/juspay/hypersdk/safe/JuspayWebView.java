// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.safe;

import android.content.Context;
import android.webkit.WebView;

public class JuspayWebView extends WebView {
    public JuspayWebView(Context context) { super(context); }
}
