/*
 * Holds a WebView created with the wrapper's own context and XML attributes. If creating it
 * throws, the exception is logged and a centered black error message is added in its place.
 * webView then stays null, so callers of getWebView must check for null.
 */
package com.dorvavo.app.helperPackages.helperViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvavo.app.helperPackages.utils.HelperUtils;

public class BpWebViewWrapper extends FrameLayout {

    public WebView webView;

    public BpWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        try{
            webView = new WebView(context, attrs);
            addView(webView);
        } catch(Exception e){
            HelperUtils.logException(e);
            TextView errorText = new TextView(context);
            errorText.setText("Error loading data. Please try again.");
            errorText.setGravity(Gravity.CENTER_HORIZONTAL);
            errorText.setPadding(0, 30, 0, 30);
            errorText.setTextColor(Color.BLACK);

            addView(errorText);
        }
    }

    public WebView getWebView() {
        return webView;
    }

}
