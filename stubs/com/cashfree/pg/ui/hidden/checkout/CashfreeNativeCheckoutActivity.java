// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.ui.hidden.checkout;

import android.nfc.NfcAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.f3_2;

import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2;
import com.cashfree.pg.ui.hidden.viewModel.f_2;

import java.util.ArrayList;

import payment.PaymentExecutor;
import savedcards.SavedCardsView;
import toolbar.CheckoutToolbar;

/**
 * The gateway's native checkout screen: i is its view model, B whether its result was handed on,
 * A, x and w its saved-card, saved-options and EMI dialogs, t its theme, j the container of its
 * payment sections, s its loader, p its card section, r its saved-cards section, G and H its NFC
 * callback and card reader, k its toolbar.
 */
public class CashfreeNativeCheckoutActivity extends AppCompatActivity implements PaymentExecutor.ResolveCallback {
    public static int I;
    public boolean B;
    public f_2 i = new f_2(this);
    public com.cashfree.pg.ui.hidden.checkout.dialog.p_2 A;
    public com.cashfree.pg.ui.hidden.checkout.dialog.n_2 x;
    public EmiInfoBottomSheetDialog w;
    public Object t;
    public ViewGroup j;
    public View s;
    public h_2 p;
    public SavedCardsView r;
    public p_2 G;
    public NfcCardReader H;
    public CheckoutToolbar k;

    /** Hands the view model's result on once; B then stays set. */
    public void B(Object result) {
        B = true;
    }

    /** A checkout that cannot start closes. */
    public void A(CFErrorResponse error) {
        finish();
    }

    /** Builds the section of a payment mode; the stand-in has none to show. */
    public f3_2 u(ConfigResponse config, CFPaymentModes mode, ArrayList upiApps) {
        return null;
    }

    /** Starts a payment: nothing is paid, so the (empty) outcome is handed on at once. */
    public void y(CFPayment payment, PaymentInitiationData data) {
        B(i.B());
    }

    public void v() { }

    public void x() { }

    public void z(PaymentMode mode) { }

    public void C(NfcAdapter adapter) { }
}
