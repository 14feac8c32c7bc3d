package session;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.q_2;

import java.util.EnumMap;

/**
 * The checkout in progress: the drop-checkout payment whose enabled modes the screens offer, and
 * the customer's saved payment options in each environment (none until some are saved).
 */
public final class PaymentSession {
  public static final PaymentSession INSTANCE = new PaymentSession();

  private final EnumMap<CFSession.Environment, q_2> savedPaymentOptions = new EnumMap<>(CFSession.Environment.class);
  private CFDropCheckoutPayment dropCheckoutPayment;

  public CFDropCheckoutPayment getDropCheckoutPayment() {
    return dropCheckoutPayment;
  }

  public void setDropCheckoutPayment(CFDropCheckoutPayment dropCheckoutPayment) {
    this.dropCheckoutPayment = dropCheckoutPayment;
  }

  public q_2 getSavedPaymentOptions(CFSession.Environment environment) {
    return savedPaymentOptions.computeIfAbsent(environment, e -> new q_2());
  }
}
