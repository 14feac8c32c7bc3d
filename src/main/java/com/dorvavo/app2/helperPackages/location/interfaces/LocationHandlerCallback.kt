/*
 * Receives location changes and the user's denial outcomes; every method has an empty default
 * body, so implementers override only what they need.
 */
package com.dorvavo.app2.helperPackages.location.interfaces

import android.location.Location
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType

interface LocationHandlerCallback {
    fun onLocationChange(location:Location,type:LocationUpdateType){}
    fun onLocationEnableDenied(){}
    fun onLocationPermissionDenied(){}
    fun onLocationPermissionNeverAsk(){}
}
