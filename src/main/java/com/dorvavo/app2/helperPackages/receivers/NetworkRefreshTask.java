/*
 * Stateless Runnable whose run calls BpNetworkReceiver.updateNetworkCapabilities.
 */
package com.dorvavo.app2.helperPackages.receivers;

public final class NetworkRefreshTask implements Runnable {
  @Override // java.lang.Runnable
  public final void run() {
    BpNetworkReceiver.updateNetworkCapabilities();
  }
}
