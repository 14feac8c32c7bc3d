// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.nfc;

/** Reads a card tapped on the device; the gateway's reader is absent, so no card is read. */
public class NfcCardReader { }
