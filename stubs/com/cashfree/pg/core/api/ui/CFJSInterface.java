// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

/** The bridge the gateway's checkout page calls. */
public class CFJSInterface {
    public static void a(CFJSInterface bridge, String value) { }
}
