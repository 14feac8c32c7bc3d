// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MemoryGaugeCollector {
    public static final Object f = new Object();
    public final Queue<Object> b = new ConcurrentLinkedQueue<>();

    /** The used heap at that time, in kilobytes. */
    public Object b(Timer timer) {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024;
    }
}
