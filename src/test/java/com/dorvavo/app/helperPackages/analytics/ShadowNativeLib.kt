package com.dorvavo.app.helperPackages.analytics

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in, under Robolectric, for the app's native library (libnative-lib.so, which the first commit does not
 * hold and a JVM cannot load): its load is skipped and its Mixpanel token is a test token. Tests that use it opt
 * the Mixpanel client out of tracking, so nothing is sent.
 */
@Implements(BPAnalyticsHelper::class)
class ShadowNativeLib {
    companion object {
        @JvmStatic @Implementation
        fun __staticInitializer__() {}

        @JvmStatic @Implementation
        fun mixPanelApiToken(): String = "test-token"
    }
}
