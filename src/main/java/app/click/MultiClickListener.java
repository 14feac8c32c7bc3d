/*
 * Dispatches a click to one of seven numbered handlers or a default one, chosen by the action
 * fixed at construction and applied to the stored target. Cases 0 and 3 to 6 forward to static
 * handlers with the view, and case 1 dismisses a bottom sheet. Case 2 validates an order-QR
 * address and submits it through the fragment's address presenter. The default deletes a saved
 * card through the Cashfree payment gateway service. The target's runtime type must match the cast
 * in its case.
 */
package app.click;

import android.view.View;

import androidx.room.f0_2;

import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.dorvavo.app2.R;
import com.dorvavo.app2.appUseCases.home.dialogs.AppointmentConfirmationDialog;
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.p_2;
import com.cashfree.pg.ui.hidden.checkout.g_2;
import com.cashfree.pg.ui.hidden.viewModel.f_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.geo.AddressPresenter;
import app.geo.AddressSuccessCallback;
import app.geo.OrderQrRetryErrorCallback;

import network.NetworkStateReceiver;

import payment.PaymentModesLoader;
import payment.SavedCardDeleteAdapter;

import prefs.PreferenceStore;

import session.PaymentSession;

/**
 * Routes a view click to the handler selected by {@code action}, applied to {@code target}.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Any int is accepted; every value other than 0 to 6 routes to the saved-card deletion branch,
     * which then requires the target to be a p_2.
     */
    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ActivityDownloadQRV2.onBackClick((ActivityDownloadQRV2) target, view);
                break;
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                String tag = FragmentHome.TAG;
                bottomSheetDialog.dismiss();
                break;
            case 2:
                FragmentOrderQrAddress fragmentOrderQrAddress = (FragmentOrderQrAddress) target;
                int defaultFlag = FragmentOrderQrAddress.DEFAULT_FLAG;
                fragmentOrderQrAddress.hideKeyboard(fragmentOrderQrAddress.getView());
                // The register_session preference, read as false when unset, picks the analytics
                // event name here and also the flow label, REGISTRATION or ORDER_QR, sent with the
                // address below.
                fragmentOrderQrAddress.recordEvent(PreferenceStore.getBoolean("register_session", false) ? "signup_enter_address_continue_clicked" : "orderqr_enter_address_continue_clicked");
                AddressPresenter addressPresenter = fragmentOrderQrAddress.presenter;
                String obj = fragmentOrderQrAddress.extraInput.getText().toString();
                addressPresenter.getClass();
                // The extra field is optional: an empty value passes, and any other value must be
                // exactly 10 characters. For example, 9 or 11 characters shows the validation
                // error instead of submitting.
                if (obj == null || obj.length() == 0 || obj.length() == 10) {
                    String str = PreferenceStore.getBoolean("register_session", false) ? "REGISTRATION" : "ORDER_QR";
                    addressPresenter.getClass();
                    // Connectivity is read from a static flag on NetworkStateReceiver; when it is
                    // false, the no-internet message is shown on the presenter's view and no API
                    // call is made.
                    if (NetworkStateReceiver.isConnected) {
                        // runOrDefer is called with f0_2 before the address is submitted, and both
                        // the success and the retry-error callback report back to this same
                        // presenter.
                        addressPresenter.runOrDefer(new f0_2(addressPresenter, 2));
                        SettlementApi settlementApi = MerchantApiCalls.settlementApi;
                        MerchantApiCalls.submitQrAddress(fragmentOrderQrAddress.addressModel, str, new AddressSuccessCallback(addressPresenter), new OrderQrRetryErrorCallback(addressPresenter));
                    } else {
                        ((FragmentOrderQrAddress) addressPresenter.view).showMessage(DorvaVoApplication.appContext.getResources().getString(R.string.no_internet), true, true);
                    }
                } else {
                    fragmentOrderQrAddress.showMessage(fragmentOrderQrAddress.getResources().getString(R.string.validation_error_entry_message), true, true);
                }
                break;
            case 3:
                ActivityQrTxnStlmt.onCalendarClick((ActivityQrTxnStlmt) target, view);
                break;
            case 4:
                AppointmentConfirmationDialog.onActionClick((AppointmentConfirmationDialog) target, view);
                break;
            case 5:
                OnboardingEducationActivity.onLoanIconClick((OnboardingEducationActivity) target, view);
                break;
            case 6:
                CFOTPBottomSheet.c((CFOTPBottomSheet) target, view);
                break;
            default:
                // The default branch reads the checkout activity from field c and the instrument
                // ID from field b; that ID identifies the card to delete and is also passed to the
                // g_2 result listener.
                p_2 savedCardItem = (p_2) target;
                CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity) savedCardItem.c;
                checkoutActivity.getClass();
                String instrumentID = savedCardItem.b.getInstrumentID();
                f_2 viewModel = checkoutActivity.i;
                g_2 deleteListener = new g_2(checkoutActivity, instrumentID);
                PaymentModesLoader repository = viewModel.a;
                repository.getClass();
                // The gateway session comes from the drop-checkout payment held in PaymentSession,
                // so this path needs a checkout that has already been set up. The result reaches
                // SavedCardDeleteAdapter, which wraps the view model's repository and the g_2
                // listener.
                CFPayment payment = PaymentSession.INSTANCE.getDropCheckoutPayment();
                SavedCardDeleteAdapter callback = new SavedCardDeleteAdapter(repository, deleteListener);
                CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, callback);
                break;
        }
    }
}
