/*
 * Callback interface with two no-argument hooks, one for the network becoming available and one
 * for losing it.
 */
package com.dorvavo.app2.helperPackages.receivers.interfaces;

public interface NetworkStateReceiverListener {
  void onNetworkAvailable();

  void onNetworkUnavailable();
}
