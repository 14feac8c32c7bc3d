// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

public class LogPusher {
    public static void d() { }

    public static void f() { }

    public static void h(JSONObject log) { }
}
