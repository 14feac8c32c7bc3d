// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

/** Keeps the metrics it is given in memory; nothing is sent. */
public class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();
    public final java.util.List<Object> metrics = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static TransportManager getInstance() { return INSTANCE; }

    public static void c(TransportManager manager) { }

    public void f(TraceMetric metric, ApplicationProcessState state) { metrics.add(metric); }

    public void g(PerfMetric.Builder builder, ApplicationProcessState state) { metrics.add(builder.b); }
}
