package com.dorvavo.app.helperPackages.location.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for the location settings check
 */
public final class LocationSettingsSuccessListener implements OnSuccessListener {

    /**
     * Parent helper that receives the result.
     */
    public final LocationHelper locationHelper;

    /**
     * Callback for when enableLocation gets a valid response
     * @param locationHelper Parent
     */
    public LocationSettingsSuccessListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public final void onSuccess(Object o) {
        // Location settings are satisfied, so the permission check and the fetch proceed. This
        // also clears rationaleShown.
        locationHelper.requestLocation();
    }
}
