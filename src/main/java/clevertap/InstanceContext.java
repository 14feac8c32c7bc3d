/*
 * Immutable holder that bundles an Android context, a CleverTap instance configuration and its
 * callback manager, so the three can be passed as one value.
 */
package clevertap;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import com.clevertap.android.sdk.CallbackManager;

public final class InstanceContext {
    public final CallbackManager callbackManager;
    public final CleverTapInstanceConfig config;
    public final Context context;

    public InstanceContext(Context context, CleverTapInstanceConfig config, CallbackManager callbackManager) {
        this.context = context;
        this.config = config;
        this.callbackManager = callbackManager;
    }
}
