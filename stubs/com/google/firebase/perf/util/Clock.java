// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.util;

public class Clock {
    public Timer getTime() { return new Timer(); }
}
