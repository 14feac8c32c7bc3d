/*
 * Callbacks a caller uses to drive its host: show or hide a loader, follow a deeplink, report
 * missing data, or pass on an id, an action and data.
 */
package app.taltaro;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData;

public interface NachActionListener {
    void callTorvenor(String nachRegId, String action, ResponseInititateNachData data);
    void dataNotFound();
    void hideLoader();
    void redirectWithDeeplink(String deeplink);
    void showLoader(Boolean show, String message);
}
