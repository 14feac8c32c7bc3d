// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

public class Renderer {
    public static void a(Renderer renderer, String[] values) { }
}
