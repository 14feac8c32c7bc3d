// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.v1;

/** One metric: a trace or a gauge. */
public class PerfMetric {
    public TraceMetric trace;
    public GaugeMetric gauge;

    public static Builder Q() { return new Builder(); }

    public static void L(PerfMetric metric, GaugeMetric gauge) { metric.gauge = gauge; }

    public static void M(PerfMetric metric, TraceMetric trace) { metric.trace = trace; }

    public static class Builder {
        public final PerfMetric b = new PerfMetric();

        public void s() { }
    }
}
