package com.dorvavo.app.appUseCases.inVoid.activities;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** As ShadowBPAnalyticsHelper: the screen starts without the app's native library; its keys answer null. */
@Implements(ActivityeKyc.class)
public class ShadowActivityeKyc extends ShadowActivity {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
