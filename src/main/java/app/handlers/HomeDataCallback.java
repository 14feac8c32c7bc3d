/*
 * Handles the reply to a pending-settlements request for a PendingSettlementsScreen. It hides the
 * loader first, then shows an error message through the screen's model or passes a successful,
 * non-empty body to showPendingSettlements. Every message is shown against the screen's rootView,
 * so value and rootView must be set before the reply arrives.
 */
package app.handlers;

import com.dorvavo.app.R;
import pending.PendingSettlementsResponse;
import contracts.PendingSettlementsModel;

import api.callback.ResultCallback;

import retrofit2.Response;

public final class HomeDataCallback implements ResultCallback {

    public final PendingSettlementsScreen presenter;

    public HomeDataCallback(PendingSettlementsScreen pendingSettlementsScreen) {
        this.presenter = pendingSettlementsScreen;
    }

    @Override
    public final void onResult(Object obj) {
        PendingSettlementsScreen settlementHolder = this.presenter;
        Response response = (Response) obj;
        PendingSettlementsModel pendingSettlementsModel = settlementHolder.value;
        // The loader is hidden before any branch, so it is cleared even when the body is empty or
        // a later step throws.
        pendingSettlementsModel.hideLoader();
        try {
            if (response == null || response.body() == null) {
                PendingSettlementsModel pendingSettlementsModel2 = settlementHolder.value;
                pendingSettlementsModel2.showMessage(settlementHolder.rootView, settlementHolder.rootView.getResources().getString(R.string.something_went_wrong), true);
            } else if (((PendingSettlementsResponse) response.body()).isSuccess()) {
                // A success whose settlements array is null or has length zero returns silently,
                // leaving the screen with no message at all.
                if (response.body() == null || ((PendingSettlementsResponse) response.body()).getSettlements() == null || ((PendingSettlementsResponse) response.body()).getSettlements().length == 0) {
                    return;
                }
                settlementHolder.value.showPendingSettlements((PendingSettlementsResponse) response.body());
            } else {
                PendingSettlementsModel pendingSettlementsModel3 = settlementHolder.value;
                pendingSettlementsModel3.showMessage(settlementHolder.rootView, "No Data Found", true);
            }
        } catch (Exception e) {
            PendingSettlementsModel pendingSettlementsModel4 = settlementHolder.value;
            // Any exception while reading or rendering the body is shown to the user as its own
            // message text.
            pendingSettlementsModel4.showMessage(settlementHolder.rootView, e.getMessage(), true);
        }
    }
}
