/*
 * Turns saved-card delete results into UI-thread work. On failure it first records an analytics
 * event, then posts a TaskRunnable2. On success it posts an ActionRunnable2.
 */
package payment;

import androidx.activity.ActionRunnable2;
import androidx.activity.TaskRunnable2;

import com.cashfree.pg.core.api.card.vault.DeleteSavedCardResponse;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.ISavedCardDeleteResponseListener;
import com.cashfree.pg.ui.hidden.checkout.g_2;

public final class SavedCardDeleteAdapter implements ISavedCardDeleteResponseListener {
  public final PaymentModesLoader manager;
  /**
   * Typed as a marker interface, but the constructor only accepts g_2. The casts below depend on
   * that.
   */
  public final PaymentModesLoader.PaymentCallbackMarker activity;

  public SavedCardDeleteAdapter(PaymentModesLoader manager, g_2 activity) {
    this.manager = manager;
    this.activity = activity;
  }
  @Override
  public void onFailure(CFErrorResponse cfErrorResponse) {
    // The error is tracked before the UI work is posted, so it is recorded even if that work
    // fails.
    PaymentModesLoader.trackError(manager, UserEvents.cfevent_saved_card_delete_error, cfErrorResponse);

    g_2 handler = (g_2) activity;
    // The runnable is posted with runOnUiThread, using the b field of the stored g_2.
    handler.b.runOnUiThread(new TaskRunnable2(handler, 10));
  }

  @Override
  public void onSuccess(DeleteSavedCardResponse deleteSavedCardResponse) {
    g_2 handler = (g_2) activity;
    handler.b.runOnUiThread(new ActionRunnable2(handler, handler.a, 5));
  }
}
