// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.session;

public class PerfSession {
    public final String sessionId = java.util.UUID.randomUUID().toString();

    public PerfSession a() { return this; }
}
