// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() { return INSTANCE; }

    public static void d(GaugeManager manager, String sessionId, ApplicationProcessState state) { }
}
