package com.dorvavo.app.helperPackages.location.handlers;

import android.location.Location;

import com.dorvavo.app2.helperPackages.utils.CommonUtils;
import com.google.android.gms.tasks.OnSuccessListener;

import app.dispatch3.AppActionRunnable;

import common.MainThreadPoster;

import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType;

/**
 * Success listener for the last known location
 */
public final class LocationUpdateSuccessListener implements OnSuccessListener {

    /**
     * Parent helper whose state is updated.
     */
    public final LocationHelper locationHelper;

    /**
     * Callback for when getLocation gets a valid response
     * @param locationHelper Parent
     */
    public LocationUpdateSuccessListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public final void onSuccess(Object object) {
        Location location = (Location) object;
        // A null fix, one rejected by the correction, or one with a latitude or longitude of 0
        // counts as no cached location.
        if(location == null || !CommonUtils.INSTANCE.applyLocationCorrection(location) || location.getLatitude() == 0 || location.getLongitude() == 0){
            // Request location update if not received from cache
	        locationHelper.locationPending = true;
	        if (locationHelper.rationaleShown) {
		        locationHelper.rationaleShown = true;
		        MainThreadPoster.post(new AppActionRunnable(locationHelper, 4));
	        } else
		        locationHelper.startLocationUpdates();
        } else {
            // The listener is null once the last started activity is destroyed.
            locationHelper.lastLocation = location;
            if (locationHelper.listener != null)
                locationHelper.listener.onLocationChange(location, LocationUpdateType.FirstUpdate);
            // Saving after notifying means the listener sees the fix before it is persisted.
            locationHelper.saveLocation(location);
        }
    }
}
