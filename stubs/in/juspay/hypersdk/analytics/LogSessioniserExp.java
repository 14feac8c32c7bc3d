// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.analytics;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class LogSessioniserExp {
    public static void a(LogSessioniserExp sessioniser, JSONObject log) { }

    public static void b(LogSessioniserExp sessioniser) { }

    public static void c(LogSessioniserExp sessioniser, ConcurrentHashMap<?, ?> logs, boolean flush) { }

    public static void d(LogSessioniserExp sessioniser) { }

    public static void e(LogSessioniserExp sessioniser) { }
}
