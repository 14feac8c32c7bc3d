/*
 * Forwards tracker-interface calls to OnePixelQueue: tracked events are enqueued for sending, and
 * flush requests send the stored events.
 */
package onepixel

import com.dorvavo.app2.helperPackages.analytics.OnePixelTrackerApp2

import java.util.HashMap

class OnePixelTrackerBridge(): OnePixelTrackerApp2 {

    override fun onePixelTracking(eventMap: HashMap<String, String>) {
        OnePixelQueue.enqueueEvent(eventMap)
    }

    override fun flushPendingEvents() {
        OnePixelQueue.flushPendingEvents()
    }

}
