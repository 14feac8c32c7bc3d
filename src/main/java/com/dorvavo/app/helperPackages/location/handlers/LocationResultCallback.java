package com.dorvavo.app.helperPackages.location.handlers;

import android.location.Location;

import androidx.activity.t;

import com.dorvavo.app2.helperPackages.utils.CommonUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import common.MainThreadPoster;
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;

/**
 * Callback to use in {@link LocationHelper}
 */
public final class LocationResultCallback extends LocationCallback {

    /**
     * Helper that stores and dispatches each accepted fix.
     */
    public final LocationHelper locationHelper;

    /**
     * Initializes the Callback for an active location request
     * @param locationHelper Parent helper
     */
    public LocationResultCallback(final LocationHelper locationHelper){
        this.locationHelper = locationHelper;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // A new location value was sent from the GPS hardware
        if (locationResult != null) {

            // An empty result is ignored entirely, including the pending flag.
            if (locationResult.getLocations().size() > 0) {
                // The last location may be null if none could be found
                Location location = locationResult.getLastLocation();

                //Filter out errors
                if (location != null && CommonUtils.INSTANCE.applyLocationCorrection(location)
                        && location.getLongitude() != 0 && location.getLatitude() != 0) {
                    locationHelper.lastLocation = location;
                    locationHelper.saveLocation(location);

                    //Dispatch new receipt as location update
                    if (locationHelper.listener != null) {
                        locationHelper.listener.onLocationChange(location, LocationUpdateType.IntervalUpdate);
                    }
                }

                // The flag is cleared even when the fix was filtered out, so the follow-up is
                // posted only once per pending request.
                if (locationHelper.locationPending) {
                    locationHelper.locationPending = false;
                    MainThreadPoster.post(new t(locationHelper, 7));
                }
            }
        }
    }
}
