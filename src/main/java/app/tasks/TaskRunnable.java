/*
 * Runnable whose type chooses one static call at run time: 0 notifies NetworkStateReceiver
 * listeners, 1 calls BpNetworkReceiver.notifyNetworkChange, and any other value calls LogPusher.f.
 */
package app.tasks;

import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver;

import network.NetworkStateReceiver;

import in.juspay.hypersdk.analytics.LogPusher;

public final class TaskRunnable implements Runnable {
  // Selects which task this runnable performs
  public final int type;

  public TaskRunnable(int type) {
    this.type = type;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        NetworkStateReceiver.notifyListeners();
        return;
      case 1:
        BpNetworkReceiver.notifyNetworkChange();
        return;
      // Every value other than 0 and 1, including negatives, lands here.
      default:
        LogPusher.f();
        return;
    }
  }
}
