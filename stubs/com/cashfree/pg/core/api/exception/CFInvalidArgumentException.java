// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.exception;

public class CFInvalidArgumentException extends Exception {
    public CFInvalidArgumentException(String message) { super(message); }
}
