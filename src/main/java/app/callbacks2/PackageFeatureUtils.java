/*
 * Asks PackageManager whether the device declares the platform's fingerprint hardware feature.
 */
package app.callbacks2;

import android.content.pm.PackageManager;

public final class PackageFeatureUtils {

    public static boolean hasFingerprintFeature(PackageManager pm) {
        return pm.hasSystemFeature("android.hardware.fingerprint");
    }
}
