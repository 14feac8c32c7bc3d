/*
 * Passes saved-card fetch results to a PaymentModesLoader.SavedCardsListener. A failure is first
 * recorded as a saved-card fetch-error event, with its code and message, and then passed to
 * onError. A success response reaches onSavedCardsLoaded unchanged.
 */
package payment;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.ISavedCardsResponseListener;

public final class SavedCardsResponseAdapter implements ISavedCardsResponseListener {
  public final PaymentModesLoader manager;
  public final PaymentModesLoader.SavedCardsListener listener;

  public SavedCardsResponseAdapter(PaymentModesLoader manager, PaymentModesLoader.SavedCardsListener listener) {

    this.manager = manager;
    this.listener = listener;

  }
  @Override
  public void onFailure(CFErrorResponse cfErrorResponse) {
    PaymentModesLoader.trackError(manager, UserEvents.cfevent_saved_card_fetch_error, cfErrorResponse);
    listener.onError(cfErrorResponse);
  }

  @Override
  public void onSuccess(SavedCardsResponse savedCardsResponse) {
    listener.onSavedCardsLoaded(savedCardsResponse);
  }
}
