/*
 * Screen callback for submitting payment form fields, showing and hiding a loader, reporting
 * results on a view, and receiving a loaded list.
 */
package app.ui.callback;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface LoaderCallback {
    void onFormSubmitted(String paymentMode, String txnShortCode,
            String amount, String cardName, String remark);
    void showLoader(String title, String message);
    void hideLoader();
    void showMessage(View view, String message, boolean isSuccess);
    void onListLoaded(List<HashMap> countries);
}
