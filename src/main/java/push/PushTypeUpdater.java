package push;

import com.clevertap.android.sdk.pushnotification.CTPushProvider;
import com.clevertap.android.sdk.pushnotification.PushConstants;

import java.util.ArrayList;

/**
 * The push types in use: once the providers are known, pushTypes gets the default types less those
 * of the removed providers.
 */
public final class PushTypeUpdater {
    public final ArrayList<PushConstants.PushType> pushTypes = new ArrayList<>();
    public final ArrayList<PushConstants.PushType> defaultTypes = new ArrayList<>();
    public final ArrayList<CTPushProvider> removedTypes = new ArrayList<>();
}
