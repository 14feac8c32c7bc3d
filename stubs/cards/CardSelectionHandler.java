// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package cards;

/** The saved-cards section's handler of a card picked: checkout holds the screen (activity). */
public class CardSelectionHandler {
    public Checkout checkout;

    /** The native checkout as the section sees it. */
    public static class Checkout {
        public Object activity;
    }
}
