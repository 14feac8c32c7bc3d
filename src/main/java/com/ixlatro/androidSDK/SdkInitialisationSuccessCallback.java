package com.ixlatro.androidSDK;

/**
 * Told when the survey SDK has been set up.
 */
public interface SdkInitialisationSuccessCallback {
    void onInitialisationSuccess();
}
