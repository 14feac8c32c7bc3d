/*
 * Runnable that dispatches on its action code: 0 notifies the network listeners of the current
 * flag, 1 calls BpNetworkReceiver.notifyNetworkChange, and any other value calls LogPusher.d.
 */
package network;

import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver;

import in.juspay.hypersdk.analytics.LogPusher;

public final class ActionTask implements Runnable {

    public final int action;

    public ActionTask(final int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            // NetworkStateReceiver.onReceive uses this branch after its network check.
            case 0:
                NetworkStateReceiver.notifyListeners();
                break;
            case 1:
                BpNetworkReceiver.notifyNetworkChange();
                break;
            default:
                LogPusher.d();
                break;
        }
    }
}
