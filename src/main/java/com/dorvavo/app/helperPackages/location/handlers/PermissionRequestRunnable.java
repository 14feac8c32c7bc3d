/*
 * Posted by LocationHelper.runWithLocationPermission to request both location permissions, using
 * requestType as the request code that onRequestPermissionsResult later receives. The helper's
 * activity is read when the task runs, not when it is posted.
 */
package com.dorvavo.app.helperPackages.location.handlers;

import com.dorvavo.app.helperPackages.utils.PermissionHelper;

public final class PermissionRequestRunnable implements Runnable {

    public final LocationHelper locationHelper;
    public final int requestType;

    public PermissionRequestRunnable(LocationHelper locationHelper, int requestType){
        this.locationHelper = locationHelper;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        LocationHelper subject = locationHelper;
        int requestType = this.requestType;
        PermissionHelper.requestPermissions(subject.activity, subject.permissions, requestType);
    }
}
