// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

/** Receives cards tapped while the checkout reads NFC; the stand-in reads none. */
public class p_2 implements NfcAdapter.ReaderCallback {
    public p_2(CashfreeNativeCheckoutActivity activity) { }

    @Override
    public void onTagDiscovered(Tag tag) { }
}
