package com.dorvavo.app.helperPackages.analytics

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The app's native library (absent here) answers BPAnalyticsHelper's token call, as on a device. */
@Implements(BPAnalyticsHelper::class)
class NativeLibShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun mixPanelApiToken() = "token"
    }
}
