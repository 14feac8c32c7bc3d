// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.safe;

public class Godel {
    /** With no SDK there is no web view to clear. */
    public void resetWebView() { }
}
