// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

import org.json.JSONObject;

public class JsInterface {
    public static void b(JsInterface js, JSONObject value, String callback) { }

    public static void c(JsInterface js, String value) { }

    public static void d(JsInterface js, String first, String second) { }
}
