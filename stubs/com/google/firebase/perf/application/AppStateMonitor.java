// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.application;

public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public static AppStateMonitor getInstance() { return INSTANCE; }
}
