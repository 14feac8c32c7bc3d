// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.v1;

import com.google.firebase.perf.session.PerfSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A named span: start (microseconds), duration, counters, attributes, sub-traces and sessions. */
public class TraceMetric {
    public String name;
    public long startUs, durationUs;
    public final Map<String, Long> counters = new HashMap<>();
    public final Map<String, String> attributes = new HashMap<>();
    public final List<TraceMetric> subtraces = new ArrayList<>();
    public final List<PerfSession> sessions = new ArrayList<>();

    public static Builder d0() { return new Builder(); }

    public static Map<String, String> O(TraceMetric metric) { return metric.attributes; }

    public static void P(TraceMetric metric, PerfSession session) { metric.sessions.add(session); }

    public static class Builder {
        public final TraceMetric b = new TraceMetric();

        public void D(String name) { b.name = name; }

        public void B(long startUs) { b.startUs = startUs; }

        public void C(long durationUs) { b.durationUs = durationUs; }

        public void y(TraceMetric subtrace) { b.subtraces.add(subtrace); }

        public void A(long count, String counter) { b.counters.put(counter, count); }

        public void s() { }

        public TraceMetric q() { return b; }
    }
}
