/*
 * Turns a network error callback into a download failure notification, discarding the Throwable
 * and doing nothing when the callback is null.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorCallbackAdapter implements ErrorCallback {
    public final FileDownloader.DownloadCallback callback;

    public ErrorCallbackAdapter(FileDownloader.DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(Throwable error) {
        if (null != callback) {
            callback.onFailure();
        }
    }
}
