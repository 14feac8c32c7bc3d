/*
 * Static helpers that fetch the KeyguardManager service from a context and ask whether the device
 * is secured with a PIN, pattern or password.
 */
package app.callbacks2;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardUtils {

    public static boolean isDeviceSecure(KeyguardManager km) {
        return km.isDeviceSecure();
    }

    public static KeyguardManager getKeyguardManager(Context ctx) {
        return ctx.getSystemService(KeyguardManager.class);
    }

}
