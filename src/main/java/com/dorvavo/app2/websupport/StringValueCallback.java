/*
 * Forwards each WebView callback value, cast to String, to the static
 * WebSupportHandler.handleActivityResult; a non-String value throws ClassCastException.
 */
package com.dorvavo.app2.websupport;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        WebSupportHandler.handleActivityResult((String) obj);
    }
}
