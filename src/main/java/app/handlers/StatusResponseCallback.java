/*
 * Handles the settlement-details reply for a SettlementDetailsScreen. It hides the loader, renders
 * a successful body, or shows a message when the body is missing or the status failed. An
 * exception here puts the screen into a retry error view instead of showing a plain message.
 */
package app.handlers;

import details.SettlementDetailsResponse;
import contracts.SettlementDetailsModel;

import api.callback.ResultCallback;
import com.dorvavo.app2.R;

import retrofit2.Response;

public final class StatusResponseCallback implements ResultCallback {

    public final SettlementDetailsScreen holder;

    public StatusResponseCallback(SettlementDetailsScreen settlementDetailsScreen) {
        this.holder = settlementDetailsScreen;
    }

    @Override
    public final void onResult(Object obj) {
        SettlementDetailsScreen settlementHolder = this.holder;
        Response response = (Response) obj;
        SettlementDetailsModel settlementDetailsModel = settlementHolder.value;
        // The loader is hidden first, and the catch branch shows it again as an error view.
        settlementDetailsModel.hideLoader();
        try {
            if (response == null || response.body() == null) {
                SettlementDetailsModel settlementDetailsModel2 = settlementHolder.value;
                settlementDetailsModel2.showMessage(settlementHolder.rootView, settlementHolder.rootView.getResources().getString(R.string.something_went_wrong), true);
            } else if (((SettlementDetailsResponse) response.body()).isSuccess()) {
                // No emptiness check is made here, so any non-null successful body is rendered.
                if (response.body() != null) {
                    settlementHolder.value.renderSettlementDetails((SettlementDetailsResponse) response.body());
                }
            } else {
                SettlementDetailsModel settlementDetailsModel3 = settlementHolder.value;
                settlementDetailsModel3.showMessage(settlementHolder.rootView, "No Data Found", true);
            }

        } catch (Exception e) {
            // showLoader is reused with a retry message and the error_view_with_back_with_retry
            // key. The exception's own text is never shown.
            settlementHolder.value.showLoader(settlementHolder.rootView.getResources().getString(R.string.oops_something_went_wrong_retry), "error_view_with_back_with_retry");
        }
    }
}
