// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CpuGaugeCollector {
    public final Queue<Object> a = new ConcurrentLinkedQueue<>();

    /** No CPU reading is taken. */
    public Object b(Timer timer) { return null; }
}
