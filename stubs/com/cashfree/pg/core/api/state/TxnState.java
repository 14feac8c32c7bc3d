// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.state;

public enum TxnState { PENDING, SUCCESS, FAILED }
