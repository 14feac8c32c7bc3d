/*
 * Callbacks a SIM-binding screen implements to send the binding SMS, report a timeout,
 * cancellation or completion, and manage its loader.
 */
package app.sim.ui;

public interface SimBindingView {
    void sendBindingSMS(String message, String phoneNumber, int subscriptionId);

    void verificationCheckTimeout();

    void showLoader(Boolean isCancellable, String loaderMessage);

    void hideLoader();

    void simBindingDone();

    void simBindingCancelled();

    void setupSIMUI();
}
