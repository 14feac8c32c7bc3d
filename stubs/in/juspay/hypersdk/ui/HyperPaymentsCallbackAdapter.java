// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypersdk.ui;

import android.view.View;
import android.view.ViewGroup;

import in.juspay.hypersdk.core.MerchantViewType;
import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

/** Receives the SDK's events, and may give views for its screens. */
public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, JuspayResponseHandler handler);

    public View getMerchantView(ViewGroup parent, MerchantViewType viewType) { return null; }
}
