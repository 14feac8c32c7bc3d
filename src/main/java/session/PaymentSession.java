package session;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/** The checkout in progress: the drop-checkout payment whose enabled modes the screens offer. */
public final class PaymentSession {
  public static final PaymentSession INSTANCE = new PaymentSession();

  private CFDropCheckoutPayment dropCheckoutPayment;

  public CFDropCheckoutPayment getDropCheckoutPayment() {
    return dropCheckoutPayment;
  }

  public void setDropCheckoutPayment(CFDropCheckoutPayment dropCheckoutPayment) {
    this.dropCheckoutPayment = dropCheckoutPayment;
  }
}
