/*
 * Runnable whose action is picked by the mode fixed at construction: 0 calls
 * BpNetworkReceiver.notifyNetworkChange, and any other value calls LogSessioniser.c.
 */
package com.dorvavo.app2.helperPackages.receivers;

import in.juspay.hypersdk.analytics.LogSessioniser;

public final class ReceiverModeTask implements Runnable {

  public final int mode;

  public ReceiverModeTask(int mode) {
    this.mode = mode;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.mode) {
      case 0:
        BpNetworkReceiver.notifyNetworkChange();
        return;
      default:
        LogSessioniser.c();
        return;
    }
  }
}
