package com.dorvavo.app2.helperPackages.location.enums

/**
 * Tells callers which request produced the location; LAST may be stale.
 */
enum class LocationRequestType {
    FINE,       // Location from the high-accuracy request
    COARSE,     // Location from the balanced-accuracy request
    LAST        // Last known location
}
