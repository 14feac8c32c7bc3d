/*
 * Contract that OnePixelTracker forwards its tracking and flush calls to.
 */
package com.dorvavo.app2.helperPackages.analytics

interface OnePixelTrackerApp2 {
    fun onePixelTracking(eventMap: HashMap<String, String>)

    fun flushPendingEvents()
}
