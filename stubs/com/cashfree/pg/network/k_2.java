// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.network;

/** A request to the gateway, run on the SDK's executor; the gateway cannot be had, so running it sends nothing. */
public class k_2 {
    public static void a(k_2 request) { }
}
