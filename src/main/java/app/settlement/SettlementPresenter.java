/*
 * Sends settlement mandate requests through MerchantApiCalls and drives the view's loading and
 * error states. The caller must set view, provider, path, params and, for submitTaltaro, code
 * before calling either method.
 */
package app.settlement;

import app.callbacks2.TaskDispatcher;

import app.feed.ui.ActionDispatcher;

import app.taltaro.NachActionListener;

import com.dorvavo.app.appUseCases.settlement.api.SettlementApi;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;

import java.util.HashMap;
import java.util.Map;

public final class SettlementPresenter {

    /**
     * Receives "only_loader" when a request starts and "error_view_with_back" when it fails.
     */
    public NachActionListener view;
    public String provider;
    public String path;
    public String code;
    public Map<String, Object> params;


    public final void submit() {
        view.showLoader(false, "only_loader");
        SettlementApi api = MerchantApiCalls.settlementApi;
        // A success goes to TaskDispatcher with this presenter and kind 0. A failure goes to the
        // inline callback, which switches the view to the error screen.
        MerchantApiCalls.initiateNach2(provider, params, path, new TaskDispatcher(this, 0), new com.dorvavo.app.helperPackages.networking.ErrorCallback() {
            @Override
            public void onErrorResponse(Throwable t) {
                view.showLoader(true, "error_view_with_back");
                String errorMsg = String.valueOf(t);
            }
        });
    }

    /**
     * Puts the arguments into a flat map of string keys, with status turned into its string form,
     * and adds the stored provider.
     */
    public final void submitTaltaro(boolean status, String application_id, String taltaro_response, String transaction_identifier, String identifier, String mandate_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", String.valueOf(status));
        data.put("application_id", application_id);
        data.put("response", taltaro_response);

        data.put("transaction_identifier", transaction_identifier);
        data.put("identifier", "");
        data.put("mandate_id", identifier);
        data.put("status_message", mandate_id);
        data.put("provider", provider);
        view.showLoader(false, "only_loader");
        SettlementApi api = MerchantApiCalls.settlementApi;
        // The response goes to ActionDispatcher with kind 0, and errors go to SubmitErrorCallback,
        // which shows the same error view as submit.
        MerchantApiCalls.submitNach2(new ActionDispatcher(this, 0), new SubmitErrorCallback(this), code, (HashMap) data);
    }
}
