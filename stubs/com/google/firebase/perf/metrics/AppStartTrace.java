// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/** The app-start trace: times taken from process start, sent to the in-memory transport. */
public class AppStartTrace {
    public final TransportManager b = TransportManager.getInstance();
    public final Object c = new Object();
    public final TraceMetric.Builder e = TraceMetric.d0();
    private final Timer start = new Timer();
    public Timer h, p, q;
    public long t;
    public boolean v;
    public PerfSession r = new PerfSession();

    public Timer a() { return h != null ? h : start; }

    public Timer b() { return start; }

    public void d(TraceMetric.Builder builder) { b.f(builder.q(), ApplicationProcessState.FOREGROUND_BACKGROUND); }
}
