/*
 * Dialog click listener that cancels the pending WebView SSL error, whichever button or index
 * triggered it.
 */
package com.torletec.kyc;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() stops the load that raised the error.
        this.handler.cancel();
    }
}
