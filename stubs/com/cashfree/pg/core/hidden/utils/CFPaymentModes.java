// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.utils;

public enum CFPaymentModes { CARD, UPI, NB, WALLET, PAY_LATER, EMI, PAYPAL }
