// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

/** Follows the NFC adapter being switched on or off during checkout. */
public class d_2 extends BroadcastReceiver {
    public d_2(CashfreeNativeCheckoutActivity activity, NfcAdapter adapter) { }

    @Override
    public void onReceive(Context context, Intent intent) { }
}
