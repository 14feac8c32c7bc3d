// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

public class LogPusherExp {
    public static void b(String event, String extras) { }

    public static void d(JSONObject log) { }

    public static void e() { }
}
