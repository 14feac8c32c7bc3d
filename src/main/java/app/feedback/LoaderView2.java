/*
 * Loader contract: showLoader takes a message and a state name, and the error handlers pass both.
 */
package app.feedback;

public interface LoaderView2 {
    void showLoader(String message, String currentState);
    void hideLoader();
}
