package app.nach.callbacks;

import app.callbacks2.DispatchingCallback;
import app.belbevel.callbacks.NachPaymentCallbacks;

import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;
import com.belbevel.android.payment.model.Checkout;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends NACH requests to the server and passes the results to the view.
 */
public final class NachMandateSubmitter {

    public Checkout checkout;
    public NachPaymentCallbacks view;
    public String endpointUrl;
    public String provider;
    public String apiPath;
    public Map<String, String> params;

    /**
     * Sends the NACH request for the provider; shows the error view on failure.
     */
    public final void fetchStatus() {
        // The loader appears before the request. Failure replaces it with the error view, and
        // success goes to DispatchingCallback with tag 2.
        view.showLoader(false, "only_loader");
        MerchantApiCalls.initiateNach2(provider, (Map) params,
                apiPath,
                new DispatchingCallback(this, 2),
                throwable -> {
                    view.showLoader(true, "error_view_with_back");
                    String status = String.valueOf(throwable);
                });
    }

    /**
     * Submits the NACH result to the server; the response is handled by {@link TaggedCallback}.
     * @param status                 success or failure of the NACH process
     * @param application_id         user application id
     * @param taltaro_response         response received from the provider
     * @param transaction_identifier transaction identifier
     * @param identifier             user identifier
     * @param mandate_id             mandate id
     * @param status_message         success or failure message
     */
    public final void submitMandateResponse(boolean status, String application_id, String taltaro_response, String transaction_identifier, String identifier, String mandate_id, String status_message) {
        // This local map shadows the params field. Submission sends only these keys, while
        // fetchStatus sends the field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("application_id", application_id);
        params.put("response", taltaro_response);
        params.put("transaction_identifier",transaction_identifier);
        params.put("identifier",identifier);
        params.put("mandate_id", mandate_id);
        params.put("status_message", status_message);
        // The provider is read from the field, so it must be set before submitting.
        params.put("provider", this.provider);
        // "new_app" is "true" only when the app type equals "v2".
        params.put("new_app", String.valueOf(AppInfoManager.INSTANCE.getAppType().equals("v2")));


        view.showLoader(false, "only_loader");
        // Tag 0 sends the response to the NACH branch of TaggedCallback.onResult, which hides the
        // loader. Failure switches to the error view.
        MerchantApiCalls.submitNach2(new TaggedCallback(this, 0), throwable -> {
            view.showLoader(true, "error_view_with_back");
            String errorStatus = String.valueOf(throwable);
        }, this.endpointUrl, (HashMap) params);
    }
}
