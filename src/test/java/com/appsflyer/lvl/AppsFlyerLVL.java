package com.appsflyer.lvl;

/**
 * Test class path only: AppsFlyer's optional licence-check library, which the app does not ship. On a device
 * AppsFlyer's classes that name it load and its call fails (AppsFlyer catches that); the JVM's verifier needs
 * the names to load those classes at all, so they stand here, and the call fails as on a device.
 */
public final class AppsFlyerLVL {
    public interface resultListener {
    }

    public static void checkLicense(long nonce, android.content.Context context, resultListener listener) {
        throw new NoClassDefFoundError("com/appsflyer/lvl/AppsFlyerLVL");
    }
}
