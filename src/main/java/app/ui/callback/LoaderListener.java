/*
 * Loader screen hooks for retry, dismiss, messages and showing or hiding a loader.
 */
package app.ui.callback;

import android.view.View;

public interface LoaderListener {
    void onRetry();
    void onDismiss();
    void showMessage(View view, String message, boolean isSuccess);
    void showLoader(String title, String message);
    void hideLoader();
}
