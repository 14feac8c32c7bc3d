/*
 * Runnable that finishes its WebViewActivity owner with an ERROR false extra and no response XML.
 */
package com.torletec.dbsekycapi;

import android.content.Intent;
import android.os.Bundle;

public final class FinishWithSuccessRunnable implements Runnable {
    public final WebViewActivity owner;

    public FinishWithSuccessRunnable(WebViewActivity owner) { this.owner = owner; }

    @Override public final void run() {
        Intent retIntent = new Intent();
        Bundle retBundle = new Bundle();
        retBundle.putBoolean("ERROR", false);
        retIntent.putExtras(retBundle);
        // Uses 7, not RESULT_OK, as the result code.
        this.owner.setResult(7, retIntent);
        this.owner.finish();
    }

}
