// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

public class LogSessioniser {
    public static void c() { }

    public static void d(String name, JSONObject log) { }

    public static void e() { }
}
