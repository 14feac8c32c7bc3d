/*
 * Holds one registered OnePixelTrackerApp2 and forwards calls to it; before any registration,
 * calls are silently dropped.
 */
package com.dorvavo.app2.helperPackages.analytics

object OnePixelTracker {
    private var mTracker: OnePixelTrackerApp2? = null
    fun registerOnePixelTracker(tracker: OnePixelTrackerApp2) {
        mTracker = tracker
    }

    fun onePixelTracking(eventMap: HashMap<String, String>) {
        mTracker?.onePixelTracking(eventMap)
    }

    fun flushPendingEvents() {
        mTracker?.flushPendingEvents()
    }
}
