package com.ixlatro.androidSDK;

import android.content.Context;

import com.ixlatro.androidSDK.common.SdkManagerImpl;

/**
 * Entry point of the in-app survey SDK: one manager per process.
 */
public final class IxlaTroSDK {
    private static SdkManagerImpl sdkManager;

    private IxlaTroSDK() {
    }

    public static synchronized SdkManagerImpl getSdkManager(Context context) {
        if (sdkManager == null) {
            sdkManager = new SdkManagerImpl(context.getApplicationContext());
        }
        return sdkManager;
    }
}
