package com.dorvavo.app.helperPackages.analytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's native library ("native-lib") is not in the project: for tests whose jobs record
 * analytics, its loading is skipped and its Mixpanel token is a plain one (Mixpanel starts opted out).
 */
@Implements(BPAnalyticsHelper.class)
public class ShadowBPAnalyticsHelper {
    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected static String mixPanelApiToken() {
        return "test";
    }
}
