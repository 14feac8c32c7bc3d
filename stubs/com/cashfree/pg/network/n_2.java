// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.network;

/** Told how a request to the gateway went. */
public interface n_2 {
    void onStart();

    void onFinish();

    void onResponse(byte[] response);

    void onError(byte[] error);

    void onErrorAfterRetry();

    void onNetworkNotConnected();

    void onRequestCancelled();
}
