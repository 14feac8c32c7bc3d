/*
 * Keeps one shared USB debugging observer that is created on demand and released on request.
 */
package com.dorvavo.app2.helperPackages.security.usbdebugging

import android.os.Handler

object BpUsbDebuggingManager {

    private var mBpUsbDebuggingStateObserver: BpUsbDebuggingStateObserver? = null

    fun getObserver(): BpUsbDebuggingStateObserver {
        // Handler() binds to the calling thread's Looper, so the first call must be made on a
        // thread that has one.
        if (mBpUsbDebuggingStateObserver==null) mBpUsbDebuggingStateObserver = BpUsbDebuggingStateObserver(Handler())
        // Returning the observer does not register it; the caller still has to call
        // startObserving.
        return mBpUsbDebuggingStateObserver!!
    }

    fun stopObserving() {
        mBpUsbDebuggingStateObserver?.stopObserving()
        // Clearing the field makes the next getObserver call create a new observer.
        this.mBpUsbDebuggingStateObserver = null
    }
}
