/*
 * Orders payment options by sanitized name, case-sensitively, with String.compareTo. Both names
 * must be non-null.
 */
package payment;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

public final class SanitizedNameComparator implements Comparator<PaymentOption> {
  @Override public int compare(PaymentOption lhs, PaymentOption rhs) {
    return lhs.getSanitizedName().compareTo(rhs.getSanitizedName());
  }
}
