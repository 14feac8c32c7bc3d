package payment;

import android.app.Activity;

import com.dorvavo.app.websupport.ActionRunnable;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.q_2;

import java.util.List;

import session.PaymentSession;
import paymentutils.UrlBuilder;

/**
 * Keeps only the saved options whose mode is selected and present in the config, fills in their
 * display data, and posts the result with runOnUiThread.
 */
public final class PaymentOptionsResolver implements Runnable {
  public final PaymentExecutor owner;
  public final CFSession.Environment environment;
  public final PaymentExecutor.ResolveCallback listener;
  public final List selectedModes;
  public final PaymentModes paymentModes;
  public final List upiApps;
  public final OrderDetails orderDetails;

  public PaymentOptionsResolver(PaymentExecutor owner,
                                CFSession.Environment environment,
                                CashfreeNativeCheckoutActivity listener,
                                List selectedModes,
                                PaymentModes paymentModes,
                                List upiApps,
                                OrderDetails orderDetails) {
    this.owner = owner;
    this.environment = environment;
    this.listener = listener;
    this.selectedModes = selectedModes;
    this.paymentModes = paymentModes;
    this.upiApps = upiApps;
    this.orderDetails = orderDetails;
  }

  @Override
  public void run() {
    // Get the current session data for the given environment
    q_2 session = PaymentSession.INSTANCE.getSavedPaymentOptions(
        environment
    );

    // Create a new session data object to store the updated data
    q_2 result = new q_2();

    // Loop through each option in the session data
    for(q_2.a_2 option : session.a) {
      // Convert the current payment mode of the session
      // into the corresponding CFPaymentModes enum value
      CFPaymentModes from;

    // get payment mode for the current session
      switch (option.f) {
        // UPI intent, QR code and UPI collect all collapse into UPI, and EMI card into CARD.
        case UPI_INTENT:
        case QR_CODE:
        case UPI_COLLECT:
          from = CFPaymentModes.UPI;
          break;

        case WALLET:
          from = CFPaymentModes.WALLET;
          break;

        case EMI_CARD:
        case CARD:
          from = CFPaymentModes.CARD;
          break;

        case PAY_LATER:
          from = CFPaymentModes.PAY_LATER;
          break;

        case NET_BANKING:
          from = CFPaymentModes.NB;
          break;

        default:
          // Unmapped modes become null and are dropped unless selectedModes itself contains null.
          from = null;
      }

      // Initialize the adapted session data object
      q_2.a_2 adapted = null;

      // Check if the selected modes list contains the converted payment mode
      if(selectedModes.contains(from)){
        // Fill in display data from the matching config entry; drop the option if none matches
        q_2.a_2 t = null;
        switch (option.f) {
          case NET_BANKING:
            // Check for Netbanking data
            for( final PaymentOption nb : paymentModes.getNetBanking()) {
              // First match wins, and the option is updated in place rather than copied.
              if(nb.getCode() == option.d) {
                // Add icon URL for the bank
                option.a = UrlBuilder.getUrlFromKey(nb.getNick(), "32/");
                option.b = nb.getDisplay();
                t = option;
                break;
              }
            }
            break;

          case WALLET:
            // Check for Wallet data
            for(final PaymentOption wallet : paymentModes.getWallet()) {
              if(wallet.getCode() == option.d) {
                // Add icon URL for the wallet
                option.a = UrlBuilder.getUrlFromKey(wallet.getNick());
                option.b = wallet.getDisplay();
                t = option;
                break;
              }
            }
            break;

          case UPI_INTENT:
            // Check for UPI Intent data
            for(final CFUPIApp app : (List<CFUPIApp>) upiApps) {
              // Only options whose app id appears in upiApps are kept.
              if(app.getAppId().equals(option.c)) {
                option.g = app.getBase64Icon();
                t = option;
                break;
              }
            }
            break;

          case PAY_LATER:
            // Check for Pay Later data
            for(final PaymentOption payLater : paymentModes.getPayLater()) {
              if(payLater.getCode() == option.d) {
                // Add icon URL for the pay later provider
                option.a = UrlBuilder.getUrlFromKey(payLater.getNick());
                // Uses the sanitized name where the other branches use getDisplay;
                // PaymentModesLoader sets that name on pay-later options.
                option.b = payLater.getSanitizedName();
                t = option;
                break;
              }
            }
            break;

          default:
            // Other modes need no extra data and are kept as they are
            t = option;
            break;
        }

        // Set adapted to the enhanced data
        adapted = t;
      }

      // If adapted is not null, add it to the session data
      if(adapted != null){
        // Kept options stay in their saved order.
        result.a.add(adapted);
      }
    }

    // Notify the listener interface with the adapted data
    Activity activity = (CashfreeNativeCheckoutActivity) listener;
    // The cast holds only while listener is the CashfreeNativeCheckoutActivity given to the
    // constructor.
    activity.runOnUiThread(new ActionRunnable(5, activity, result, orderDetails));
  }
}
