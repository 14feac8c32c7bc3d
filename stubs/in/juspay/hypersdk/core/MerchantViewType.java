// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.core;

public enum MerchantViewType { HEADER, HEADER_ATTACHED, FOOTER, FOOTER_ATTACHED }
