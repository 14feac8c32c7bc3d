/*
 * Callback contract for permission denial, a permanent never-ask denial, a refusal to enable
 * location, and each location change together with its update type.
 */
package app.location;

import android.location.Location;

import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;

public interface LocationCallbacks {
    void onLocationPermissionDenied();

    void onLocationPermissionNeverAsk();

    void onLocationEnableDenied();

    void onLocationChange(final Location location, final LocationUpdateType changeType);
}
