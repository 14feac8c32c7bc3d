package paymentutils;

import com.cashfree.pg.core.hidden.utils.CFPaymentModes;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;

/** The checkout's payment modes as an ordered set, and as the comma-separated names a config request takes. */
public final class PaymentModeUtil {
  public static LinkedHashSet<CFPaymentModes> toModeSet(Collection<CFPaymentModes> modes) {
    return new LinkedHashSet<>(modes);
  }

  public static String toModeString(Collection<CFPaymentModes> modes) {
    StringBuilder builder = new StringBuilder();
    for (CFPaymentModes mode : modes) {
      builder.append(builder.length() == 0 ? "" : ",").append(mode.name().toLowerCase(Locale.ROOT));
    }
    return builder.toString();
  }
}
