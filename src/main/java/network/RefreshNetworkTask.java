/*
 * Runnable that only notifies every network listener of the current connection flag.
 */
package network;

public final class RefreshNetworkTask implements Runnable {

    @Override
    public final void run() {
        NetworkStateReceiver.notifyListeners();
    }
}
