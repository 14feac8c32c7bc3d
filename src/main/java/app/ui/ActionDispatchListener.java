/*
 * Serves as one click listener for many screens: the int code picks a branch, and the single
 * stored target is cast to the type that branch expects. Branches record a named event, forward
 * the click to a handler, presenter or listener on the target, or show or resize a dialog. A
 * target that does not match its code fails with a ClassCastException on the first click, not at
 * construction.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.dorvavo.app.appUseCases.components.HomeHeaderDetails;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestComplete;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentFAQ;
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding;
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole;
import com.dorvavo.app.helperPackages.devConsole.DialogEditApiUrl;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.i_2;

import app.video.DraggableDialog;

public final class ActionDispatchListener implements View.OnClickListener {

    public final Object target;
    public final int code;


    public ActionDispatchListener(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {

            case 0: {
                HomeHeaderDetails.HeaderListener headerListener = ((HomeHeaderDetails) target).headerListener;
                break;
            }


            case 1:
                FragmentHome fragmentHome = (FragmentHome) target;

                // The event is recorded before the refresh request, so it is already logged even
                // if fetching the card data throws.
                fragmentHome.recordEvent("bpb_card_refresh");
                fragmentHome.presenter.fetchBpModelCardData();
                break;



            case 2:
                FragmentVerifyOtp fragmentVerifyOtp = (FragmentVerifyOtp) target;

                fragmentVerifyOtp.recordEvent("login_verify_otp_verify_clicked");
                // The phone number and UUID are read from static fields on ActivityLogin, so they
                // must already be set when this button is clicked; only the OTP code comes from
                // this fragment.
                fragmentVerifyOtp.presenter.verifyOtp2(ActivityLogin.PHONE_NUMBER, fragmentVerifyOtp.otpCode, ActivityLogin.UUID);
                break;



            case 3:
                ActivityPaywall.onBackClicked((ActivityPaywall) target, v);
                break;


            case 4:
                FragmentRequestComplete fragment = (FragmentRequestComplete) target;

                fragment.listener.checkPermissionAndShareInfo();
                break;



            case 5:
                ((FragmentFAQ) target).listener.onBackPressed();
                break;


            case 6:
                ((ActivitySimBinding) target).onBackButtonClicked(v);
                break;



            case 7: {
                ActivityDevConsole activityDevConsole = (ActivityDevConsole) target;

                // A fresh dialog is created on every click and added to the activity's fragment
                // manager under this tag.
                new DialogEditApiUrl().show(
                        activityDevConsole.getSupportFragmentManager(),
                        "dialog_edit_urls"
                );
                break;
            }


            case 8:
                SurveyFormDialog.onCloseClick((Dialog) target, v);
                break;


            case 9: {
                i_2 view = (i_2) target;
                CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity) view.c;
                checkoutActivity.v();

                // The bottom sheet is built from the target view's fields and the activity's
                // state, and it is stored in a field of the activity, replacing any earlier
                // instance.
                checkoutActivity.w = new EmiInfoBottomSheetDialog(view.b, view.a, checkoutActivity.t, checkoutActivity);
                // The sheet is created either way but only shown while the activity is neither
                // finishing nor destroyed, since adding a fragment to a torn-down activity's
                // fragment manager can fail.
                if (!(checkoutActivity.isFinishing() || checkoutActivity.isDestroyed()))
                    checkoutActivity.w.show(checkoutActivity.getSupportFragmentManager(), "EmiInfoBottomSheetDialog");
                break;
            }


            // Any code other than 0 through 9 lands here and treats the target as a
            // DraggableDialog, toggling its size.
            default:
                DraggableDialog draggableDialog = (DraggableDialog) target;

                draggableDialog.toggleSize();

                break;
        }
    }
}
