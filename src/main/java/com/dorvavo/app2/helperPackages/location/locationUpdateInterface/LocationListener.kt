/*
 * Single-method listener for location updates, where the location may be null.
 */
package com.dorvavo.app2.helperPackages.location.locationUpdateInterface

import android.location.Location

interface LocationListener {
    fun onLocationUpdated(location: Location?)
}
