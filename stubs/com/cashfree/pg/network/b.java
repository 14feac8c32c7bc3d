// Stand-in for the Cashfree payment gateway SDK (not served): the content types of its requests.
package com.cashfree.pg.network;

public enum b { APPLICATION_JSON }
