package contracts;

import android.view.View;

import details.SettlementDetailsResponse;

/**
 * The settlement-details screen as its loader drives it.
 */
public interface SettlementDetailsModel {
    void renderSettlementDetails(SettlementDetailsResponse response);

    void showLoader(String title, String message);

    void hideLoader();

    void showMessage(View view, String text, boolean error);
}
