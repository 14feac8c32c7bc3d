// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public static void a(SessionManager manager, Context context, PerfSession session) { }
}
