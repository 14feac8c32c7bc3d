// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy.manager

/** Where the SDK reports its errors and events; the app hands one in. */
interface AnalyticsRecorder {
    fun recordExceptionOnFirebase(throwable: Throwable)
    fun recordMalfoyAnalyticEvent(eventName: String?)
    fun recordMalfoyAnalyticEventWithParams(eventName: String?, params: HashMap<String, Any?>?)
}
