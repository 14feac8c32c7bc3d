// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.v1;

public class GaugeMetric { }
