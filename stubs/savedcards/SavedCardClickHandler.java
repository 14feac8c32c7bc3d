// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package savedcards;

/** The card section's SavedCardListener: host.callback is the checkout screen (activity). */
public class SavedCardClickHandler implements SavedCardListener {
    public Host host;

    /** The card section as the handler sees it. */
    public static class Host {
        public Object callback;
    }
}
