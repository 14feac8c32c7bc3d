// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.services;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's entry point. With no SDK behind it, initiation reports an error result and the
 * service stays uninitialised; a process call reports that the payment was not made.
 */
public class HyperServices {
    private FragmentActivity activity;
    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(FragmentActivity activity) { this.activity = activity; }

    public boolean isInitialised() { return false; }

    public void initiate(FragmentActivity activity, JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.activity = activity;
        this.callback = callback;
        report("initiate_result", payload, "SDK unavailable");
    }

    public void process(FragmentActivity activity, ViewGroup container, JSONObject payload) {
        this.activity = activity;
        report("process_result", payload, "Payment not made");
    }

    public void terminate() { callback = null; }

    public void resetActivity(FragmentActivity activity) { this.activity = activity; }

    /** No SDK screen was started, so no result is the SDK's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    /** No SDK screen is shown, so the back press is not handled. */
    public boolean onBackPressed() { return false; }

    private void report(String event, JSONObject request, String message) {
        if (callback == null) return;
        try {
            JSONObject payload = new JSONObject().put("status", "failure").put("errorMessage", message);
            JSONObject inner = request == null ? null : request.optJSONObject("payload");
            if (inner != null && inner.has("action")) payload.put("action", inner.optString("action"));
            JSONObject result = new JSONObject().put("event", event).put("error", true)
                    .put("errorMessage", message).put("payload", payload);
            if (request != null && request.has("requestId")) result.put("requestId", request.optString("requestId"));
            callback.onEvent(result, null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(HyperServices services, JSONObject payload) { }

    public static void f(HyperServices services) { }

    public static void h(HyperServices services, Throwable error) { }

    public static void i(HyperServices services) { }
}
