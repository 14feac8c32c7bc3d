// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package savedcards;

/** Who a saved-card row reports to. */
public interface SavedCardListener {
}
