/*
 * Runs one of two UI jobs, chosen by mode, with an activity and three untyped arguments captured
 * at construction. Mode 0 passes a Uri, a String and a Function0 to V2Utils.handleUri. Any other
 * mode casts the activity to CashfreeNativeCheckoutActivity and the arguments to a ConfigResponse,
 * a list of CFPaymentModes and an ArrayList. It then fills the toolbar's merchant name, amount and
 * logo, builds payment-mode rows or reports an error, and prepares NFC when available. The casts
 * are unchecked, so arguments in the wrong order fail with ClassCastException only when run
 * executes.
 */
package com.dorvavo.app2.helperPackages.v2.utility;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.compose.runtime.f3_2;

import app.callbacks2.CallbackAdapter;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.p_2;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import toolbar.CheckoutToolbar;
import toolbar.LogoLoadListener;

public final class CheckoutSetupRunnable implements Runnable {

    /**
     * Zero selects the Uri job; every other value, negative ones included, selects checkout setup.
     */
    public final int mode;
    public final Activity activity;
    /**
     * Their types depend on mode, as shown by the casts inside run.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Mode comes last, after the three payload objects, so keep that order at call sites.
     */
    public CheckoutSetupRunnable(Activity activity, Object firstArg, Object secondArg, Object thirdArg, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Sets view text and listeners, so it belongs on the UI thread, e.g. posted through
     * runOnUiThread.
     */
    @Override
    public final void run() {
        int decision = this.mode;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Activity activity = this.activity;
        switch (decision) {
            // Mode 0 expects a Uri, a String and the error callback, in that order.
            case 0:
                // Returns right away, so none of the checkout setup below runs for mode 0.
                V2Utils.handleUri(activity, (Uri) firstArg, (String) secondArg, (Function0) thirdArg);
                return;
            default:
                CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity) activity;
                Object[] args = new Object[1];
                ConfigResponse configResponse = (ConfigResponse) firstArg;
                List paymentModeList = (List) secondArg;
                // May be null; the UPI check below treats null like an empty list.
                ArrayList upiApps = (ArrayList) thirdArg;
                CheckoutToolbar toolbarView = checkoutActivity.k;
                MerchantInfo merchantDetails = configResponse.getMerchantInfo();
                OrderDetails orderDetails = configResponse.getOrderDetails();
                // The same callback serves the logo listener and the direct call below when the
                // default logo is shown, so logo completion has one path.
                CallbackAdapter onLogoLoaded = new CallbackAdapter(checkoutActivity, 14);
                LogoLoadListener logoLoadListener = new LogoLoadListener(toolbarView, onLogoLoaded, merchantDetails);
                CFNetworkImageView logoView = toolbarView.logoView;
                // Set before loadUrl is called below, so the listener is in place when loading
                // starts.
                logoView.setImageLoadListener(logoLoadListener);
                View view = toolbarView.rootView;
                String string = view.getContext().getString(R.string.cf_pay_merchant);
                args[0] = merchantDetails.getMerchantName();
                // The cf_pay_merchant resource is a format string; args supplies the merchant name
                // as its only argument.
                String format = String.format(string, args);
                toolbarView.merchantNameView.setText(format);
                SpannableStringBuilder content = new SpannableStringBuilder();
                // Only the exact code "USD" selects the dollar text; any other code, or null,
                // falls back to the rupee text.
                String string2 = "USD".equals(orderDetails.getOrderCurrency()) ? view.getContext().getString(R.string.cf_usd_pay_text_toolbar) : view.getContext().getString(R.string.cf_rupee_pay_text_toolbar);
                // The span that follows starts two characters before the end, so this text must be
                // at least two characters long or setSpan throws IndexOutOfBoundsException.
                content.append(String.format(string2, Double.valueOf(orderDetails.getOrderAmount())));

                // Shrink the last two characters of the amount text
                content.setSpan(new RelativeSizeSpan(0.8f), content.length() - 2, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Passing the builder itself keeps the size span, which a toString copy would
                // lose.
                toolbarView.amountView.setText(content);
                // When the check passes, the default logo is shown and the callback fires
                // directly, since no network load will reach the listener.
                if (androidx.compose.animation.core.f_2.e(merchantDetails.getMerchantLogo())) {
                    toolbarView.showDefaultLogo(merchantDetails);
                    onLogoLoaded.onCheckoutEvent();
                } else {
                    logoView.loadUrl(merchantDetails.getMerchantLogo(), 0);
                }
                // A single mode is validated before its row is built, and that row then gets a
                // further call; several modes each get a row with no validation.
                if (paymentModeList.size() == 1) {
                    CFErrorResponse error;
                    CFPaymentModes mode = (CFPaymentModes) paymentModeList.get(0);
                    PaymentModes modes = configResponse.getPaymentModes();

                    switch (mode) {
                        case UPI:
                            // Errors only if both sources are empty: an empty UPI config with a
                            // two-app list still passes.
                            if (modes.getUpi().isEmpty() && (upiApps == null || upiApps.isEmpty())) {
                                error = CFUtil.getErrorForNoPaymentMode(mode.name());
                                break;
                            }
                            error = null;
                            break;
                        case EMI:
                            // EMI has no second source, so an empty EMI config alone yields the
                            // error.
                            if (modes.getEMI().isEmpty()) {
                                error = CFUtil.getErrorForNoPaymentMode(mode.name());
                                break;
                            }
                            error = null;
                            break;
                        // Modes other than UPI and EMI are not checked here.
                        default:
                            error = null;
                            break;
                    }

                    if (error != null) {
                        checkoutActivity.A(error);
                    } else {
                        f3_2 rowView = checkoutActivity.u(configResponse, (CFPaymentModes) paymentModeList.get(0), upiApps);
                        if (rowView != null) {
                            rowView.p();
                        }
                    }
                } else {
                    // Unchecked cast of the raw list; the rows returned here are not used.
                    for (CFPaymentModes mode : (List<CFPaymentModes>) paymentModeList) {
                        checkoutActivity.u(configResponse, mode, upiApps);
                    }
                }

                if (checkoutActivity.p != null) {
                    // The string is the NFC system service name; getDefaultAdapter returns null on
                    // devices without NFC, which leads to the else branch.
                    NfcAdapter reader = ((NfcManager) checkoutActivity.getSystemService("nfc")).getDefaultAdapter();
                    if (reader != null) {
                        AnalyticsUtil.addEvent(UserEvents.NFC_AVAILABLE);
                        checkoutActivity.C(reader);
                        checkoutActivity.G = new p_2(checkoutActivity);
                        checkoutActivity.H = new NfcCardReader();
                        // This action is NfcAdapter.ACTION_ADAPTER_STATE_CHANGED, broadcast when
                        // NFC is turned on or off.
                        IntentFilter nfcIntentFilter = new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED");
                        checkoutActivity.registerReceiver(new com.cashfree.pg.ui.hidden.checkout.d_2(checkoutActivity, reader), nfcIntentFilter);
                    } else {
                        checkoutActivity.p.B(h_2.d_2.NFC_UNAVAILABLE);
                    }
                }
                return;
        }
    }
}
