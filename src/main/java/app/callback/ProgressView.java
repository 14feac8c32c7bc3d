/*
 * View contract for showing or hiding a loader and showing a flagged message.
 */
package app.callback;

public interface ProgressView {

    void showLoader(String tag, String property);

    void hideLoader();

    void showMessage(String msg, boolean f1, boolean f2);
}
