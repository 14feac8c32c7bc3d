/*
 * Five callbacks an implementer receives: a no-data signal, a deeplink to follow, a Checkout
 * paired with its ResponseInititateNachData once ready, and requests to show a loader with a
 * message or hide it.
 */
package app.belbevel.callbacks;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData;
import com.belbevel.android.payment.model.Checkout;

public interface NachPaymentCallbacks {
    public void dataNotFound();
    public void redirectWithDeeplink(String deeplink);
    public void nachIntentReadyWithData(Checkout dynamicListChekout, ResponseInititateNachData view);
    public void showLoader(Boolean donotDisturb, String message);
    public void hideLoader();
}
