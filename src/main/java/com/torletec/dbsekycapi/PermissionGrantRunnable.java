package com.torletec.dbsekycapi;

import android.webkit.PermissionRequest;

/** Grants the e-sign page the resources it asks for (camera, microphone) on the UI thread. */
public final class PermissionGrantRunnable implements Runnable {
    public final PermissionRequest request;

    public PermissionGrantRunnable(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        request.grant(request.getResources());
    }
}
