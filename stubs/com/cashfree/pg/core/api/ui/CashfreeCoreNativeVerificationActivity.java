// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The gateway's payment-verification screen. */
public class CashfreeCoreNativeVerificationActivity extends AppCompatActivity {
    public static void v(CashfreeCoreNativeVerificationActivity activity) { }

    public static void y(CashfreeCoreNativeVerificationActivity activity) { }

    public static void z(CashfreeCoreNativeVerificationActivity activity) { }

    public static void A(CashfreeCoreNativeVerificationActivity activity, String first, String second) { }
}
