package paymentutils;

import java.util.HashMap;

/** Short display names of banks by their nick; banks named here lead the net-banking list. */
public final class BankNameMap {
  public static final HashMap<String, String> SANITIZED_NAMES = new HashMap<>();
}
