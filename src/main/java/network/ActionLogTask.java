/*
 * Runnable whose integer action selects one static call when run: 0 notifies the network
 * listeners, 1 calls LogPusherExp.e, and any other value calls SdkTracker.b.
 */
package network;

import in.juspay.hypersdk.analytics.LogPusherExp;
import in.juspay.hypersdk.core.SdkTracker;

public final class ActionLogTask implements Runnable {

    public final int action;

    public ActionLogTask(final int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                NetworkStateReceiver.notifyListeners();
                break;
            case 1:
                LogPusherExp.e();
                break;
            default:
                SdkTracker.b();
                break;
        }
    }
}
