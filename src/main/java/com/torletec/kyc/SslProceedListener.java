/*
 * Dialog click listener that tells the pending WebView SSL error handler to proceed, whatever
 * button index is passed.
 */
package com.torletec.kyc;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // proceed() lets the WebView continue loading despite the error.
        this.handler.proceed();
    }
}
