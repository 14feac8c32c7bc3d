// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.network;

/** The headers a request to the gateway carries; the stand-in adds none. */
public class l_2 { }
