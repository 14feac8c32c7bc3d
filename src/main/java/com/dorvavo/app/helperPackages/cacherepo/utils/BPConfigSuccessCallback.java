/*
 * Adapts a ResultCallback to the SessionListener interface: delivered data is cast to
 * BPConfigModel and forwarded with its category unchanged, while session events are ignored.
 */
package com.dorvavo.app.helperPackages.cacherepo.utils;

import app.cache.ErrorCategory;
import app.session.callback.ResultCallback;
import app.session.callback.SessionListener;

import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;

public final class BPConfigSuccessCallback implements SessionListener {
    public final ResultCallback successCallback;

    public BPConfigSuccessCallback(ResultCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void onSessionEvent(ErrorCategory category) { }

    @Override
    public final void deliver(Object data, ErrorCategory category) {
        // Data of any other non-null type fails here with a ClassCastException.
        successCallback.deliver((BPConfigModel) data, category);
    }
}
