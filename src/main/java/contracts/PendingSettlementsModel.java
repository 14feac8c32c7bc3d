package contracts;

import android.view.View;

import pending.PendingSettlementsResponse;

/**
 * The pending-settlements screen as its loader drives it.
 */
public interface PendingSettlementsModel {
    void showPendingSettlements(PendingSettlementsResponse response);

    void showLoader(String title, String message);

    void hideLoader();

    void showMessage(View view, String text, boolean error);
}
