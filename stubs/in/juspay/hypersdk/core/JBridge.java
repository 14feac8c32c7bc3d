// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

public class JBridge {
    public static void p(JBridge bridge, String value) { }
}
