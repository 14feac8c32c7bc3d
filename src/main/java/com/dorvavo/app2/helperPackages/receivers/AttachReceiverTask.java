/*
 * Stateless Runnable whose run calls BpNetworkReceiver.notifyNetworkChange.
 */
package com.dorvavo.app2.helperPackages.receivers;

public final class AttachReceiverTask implements Runnable {
  @Override // java.lang.Runnable
  public final void run() {
    BpNetworkReceiver.notifyNetworkChange();
  }
}
