package com.dorvavo.app.helperPackages.analytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's native library is not part of this build: with its package instrumented, the helper starts
 * without loading it, and its Mixpanel token is empty (no key).
 */
@Implements(BPAnalyticsHelper.class)
public class ShadowBPAnalyticsHelper {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String mixPanelApiToken() {
        return "";
    }
}
