// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/** A named trace timed between start() and stop(), handed to the in-memory transport. */
public class Trace {
    private final String name;
    private final TransportManager transport;
    private final Clock clock;
    private Timer startTime;

    public Trace(String name, TransportManager transport, Clock clock, AppStateMonitor monitor, GaugeManager gauges) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
    }

    public void start() { startTime = clock.getTime(); }

    public void stop() {
        if (startTime == null) return;
        TraceMetric.Builder builder = TraceMetric.d0();
        builder.D(name);
        builder.B(startTime.a);
        builder.C(startTime.b(clock.getTime()));
        transport.f(builder.q(), ApplicationProcessState.FOREGROUND_BACKGROUND);
        startTime = null;
    }
}
