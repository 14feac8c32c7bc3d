/*
 * Runnable where action 0 notifies the network listeners of the current flag and any other action
 * calls LogSessioniser.e. NetworkCallbackImpl.onLost uses 0.
 */
package network;

import in.juspay.hypersdk.analytics.LogSessioniser;

public final class SessionActionTask implements Runnable {

    public final int action;

    public SessionActionTask(final int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                NetworkStateReceiver.notifyListeners();
                break;
            default:
                LogSessioniser.e();
                break;
        }
    }
}
