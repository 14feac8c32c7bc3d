// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.state;

public enum PaymentMode { CARD, EMI_CARD, NET_BANKING, WALLET, PAY_LATER, UPI_INTENT, UPI_COLLECT, QR_CODE }
