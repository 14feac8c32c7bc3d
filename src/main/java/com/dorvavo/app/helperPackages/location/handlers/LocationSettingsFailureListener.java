/*
 * Handles a failed settings check from LocationHelper.enableLocation. Only a resolvable failure
 * leads to any action: it opens the system resolution dialog with request code 1120, and the
 * helper handles that result in onActivityResult. Any other failure is ignored.
 */
package com.dorvavo.app.helperPackages.location.handlers;

import android.content.ActivityNotFoundException;
import android.content.IntentSender;

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for the location settings check
 */
public final class LocationSettingsFailureListener implements OnFailureListener {
    
    public final LocationHelper locationHelper;

    /**
     * Callback for when enableLocation gets an erroneous response
     * @param locationHelper Parent
     */
    public LocationSettingsFailureListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public final void onFailure(Exception e) {

        if (e instanceof ResolvableApiException) {
            try {
                // Without an activity the dialog cannot be started, so only an analytics event is
                // sent.
                if(locationHelper.activity != null)
                    ((ResolvableApiException) e).startResolutionForResult(locationHelper.activity, 1120);
                else
                    BPAnalyticsHelper.getInstance().trackEventFirebase("lh_rae_act_null",null);
            } catch (IntentSender.SendIntentException | ActivityNotFoundException sendEx) {
                // A failed launch is only logged; no listener is told, so the location flow stops
                // here.
                HelperUtils.logException(sendEx);
            }
        }
    }
}
