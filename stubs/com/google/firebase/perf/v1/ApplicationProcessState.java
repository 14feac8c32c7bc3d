// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
