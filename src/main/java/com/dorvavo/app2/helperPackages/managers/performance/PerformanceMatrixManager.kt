/*
 * Starts and stops Firebase Performance traces. startPrefMatrixTrace builds a Trace wired to the
 * library's shared transport, app-state and gauge singletons, starts it at once and returns it.
 * Callers must keep that same Trace and pass it to stopPrefMatrixTrace to end and record it.
 */
package com.dorvavo.app2.helperPackages.managers.performance

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock

object PerformanceMatrixManager {

    fun startPrefMatrixTrace(mTraceName: String) : Trace {

        val mDeviceRegistrationTimeTrace = Trace(
            mTraceName,
            TransportManager.getInstance(),
            Clock(),
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance()
        )
        mDeviceRegistrationTimeTrace.start()
        return mDeviceRegistrationTimeTrace
    }

    fun stopPrefMatrixTrace(mTrace : Trace){
        mTrace.stop()
    }

}
