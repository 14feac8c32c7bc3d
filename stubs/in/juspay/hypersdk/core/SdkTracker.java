// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

import org.json.JSONObject;

public class SdkTracker {
    public static void b() { }

    public static void d(JSONObject log, SdkTracker tracker) { }

    public static void h(JSONObject log, SdkTracker tracker) { }

    public static void n(SdkTracker tracker, Boolean value) { }
}
