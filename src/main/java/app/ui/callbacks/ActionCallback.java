/*
 * Declares two callbacks, one for readiness and one for errors, neither carrying data.
 */
package app.ui.callbacks;

public interface ActionCallback {
    void onReady();

    void onError();
}
