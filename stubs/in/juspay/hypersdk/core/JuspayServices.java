// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

import org.json.JSONObject;

public class JuspayServices {
    public static void a(JuspayServices services) { }

    public static void b(JuspayServices services, JSONObject value) { }

    public static void c(JuspayServices services, JSONObject value, SdkTracker tracker) { }

    public static void d(JuspayServices services, Object value) { }

    public static void i(JuspayServices services, JSONObject value) { }
}
