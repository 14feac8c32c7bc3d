/*
 * Callback pair reporting that network connectivity has become available or has been lost.
 */
package app.network2;

public interface NetworkListener {
  void onNetworkAvailable();

  void onNetworkUnavailable();
}
