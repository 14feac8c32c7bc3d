// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.util;

/** A point in time: a is the wall-clock time in microseconds, c the monotonic time in microseconds. */
public class Timer {
    public final long a = System.currentTimeMillis() * 1000L;
    private final long c = System.nanoTime() / 1000L;

    /** Microseconds from this point to the later one. */
    public long b(Timer end) { return end.c - c; }
}
