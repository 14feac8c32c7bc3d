/*
 * Acts as a shared click listener where the int code picks a branch and the stored target is cast
 * to the type that branch needs; codes 0 to 12 each have a branch, and any other code goes to the
 * default. Branches forward the click to a handler of the target screen, dismiss a dialog, hide a
 * view or open a deeplink, and code 11 also builds a payment request from the clicked view's tag.
 * A code and target that do not match throw a ClassCastException when clicked.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.callbacks2.DispatchingCallback;
import app.home.callbacks.HomeRefreshHandler;
import app.overlay.OverlayScreen;
import app.ui.dialog.StatusDialog;
import com.dorvavo.app.appUseCases.components.BPCardView;
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.appUseCases.locationPermission.ActivityLocationPermission;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails;
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDialogFragment;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app2.appUseCases.home.dialogs.BookAppointmentDialog;
import com.dorvavo.app2.appUseCases.onboarding.activities.OnboardingEducationActivity;
import com.dorvavo.app2.appUseCases.v2.widget.views.StaffViewAdoptionWidget;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.CFOTPBottomSheet;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.s_2;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.x_2;

import in.torvenor.sdk.gateway.TorvenorActivity;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int code;


    public ViewClickDispatcher(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {

            case 0: {
                BPCardView.CardInteraction cardInteraction = (BPCardView.CardInteraction) target;
                // The same target must implement both CardInteraction and HomeRefreshHandler; its
                // first value is the home fragment and its second is the card response.
                HomeRefreshHandler data = (HomeRefreshHandler) cardInteraction;
                FragmentHome home = (FragmentHome) data.first;
                BPCardResponse response = (BPCardResponse) data.second;

                // The order model's deeplink is read three times, once for the event and twice for
                // the action, so the order model must be non-null here.
                home.recordDeeplinkEvent("bpb_card_use_case_item_click", response.getBpCardOrderModel().getDeeplink());

                home.deeplinkHandler.performDeeplinkAction(home.getContext(), response.getBpCardOrderModel().getDeeplink(), HelperUtils.parseDeeplinkParams(response.getBpCardOrderModel().getDeeplink()), 1);

                break;
            }


            case 1:
                ActivityDownloadQRV2.onDownloadClick((ActivityDownloadQRV2) target, v);
                break;


            case 2:
                ActivityLocationPermission.onGotoSettingsClick((ActivityLocationPermission) target, v);
                break;



            case 3: {
                StatusDialog statusDialog = (StatusDialog) target;

                // The dialog is dismissed before the optional negative callback runs, so the
                // callback sees it already closing.
                statusDialog.dismiss();
                if (statusDialog.negativeAction != null) {
                    statusDialog.negativeAction.onNegativeClick();
                }

                break;
            }


            case 4:
                ActivityQrTxnStlmt.showUpiTab((ActivityQrTxnStlmt) target, v);
                break;



            case 5: {
                FragmentSettlementDetails fragmentSettlementDetails = (FragmentSettlementDetails) target;
                // getActivity() is null while the fragment is detached, and in that case the click
                // does nothing.
                if (fragmentSettlementDetails.getActivity() != null) {
                    fragmentSettlementDetails.getActivity().onBackPressed();
                }
                break;
            }


            case 6: {
                DialogFragment fragment = (CalendarDialogFragment) target;

                fragment.dismiss();
                break;
            }


            case 7:
                BookAppointmentDialog.onScheduleClicked((BookAppointmentDialog) target, v);
                break;



            case 8:
                OnboardingEducationActivity.onCsIconClick((OnboardingEducationActivity) target, v);
                break;


            case 9:
                StaffViewAdoptionWidget.onCtaClick((kotlin.jvm.functions.Function0) target, v);
                break;



            case 10:
                CFOTPBottomSheet.f((CFOTPBottomSheet) target, v);
                break;


            case 11: {
                s_2 dialog = (s_2) target;
                // The clicked view carries its app entry as its tag, and that entry's fields fill
                // the name, id and raw image of a UPI intent payment request.
                x_2.a_2 intentAppModal = (x_2.a_2) v.getTag();

                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.UPI_INTENT);
                paymentInitiationData.setName(intentAppModal.d);
                paymentInitiationData.setId(intentAppModal.b);
                paymentInitiationData.setImageRawData(intentAppModal.c);

                ((CashfreeNativeCheckoutActivity) ((DispatchingCallback) dialog.b_4).getTarget()).i.z(paymentInitiationData);

                dialog.dismiss();
                break;
            }


            case 12: {
                ((OverlayScreen) target).contentView.setVisibility(View.GONE);
                break;
            }


            // Any code outside 0 to 12 reaches this branch and treats the target as the gateway
            // activity that handles the FAQ click.
            default:
                TorvenorActivity.handleFaqClick((TorvenorActivity) target, v);
                break;
        }
    }
}
