/*
 * Maps an integer kind, fixed at construction, to one click action on a target object, which is
 * cast to the type that kind expects. Each onClick runs a single switch branch. Most branches log
 * an analytics event, dismiss a dialog, go back through the host, or hand the click to a static
 * handler on the target's class. Kind and target must be created as a matching pair, because a
 * mismatch fails with a ClassCastException at click time, not at construction. Any kind outside 0
 * to 11 goes to the DraggableDialog branch.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.agent.RemoveAgentDialog;
import app.video.DraggableDialog;

import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategory;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywallPayment;
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestComplete;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivitySendMoney;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentMobileNumber;
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole;
import com.dorvavo.app2.appUseCases.common.PostNotificationBottomSheet;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.n_2;

import orderqr.CancelOrderDialog;

import java.util.Objects;

// Runs the click action selected by kind on the target object.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chosen by the creator and never changed, so one instance always runs the same branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them. A wrong or null target fails only when onClick
     * casts or dereferences it.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentBusinessCategory fragmentBusinessCategory = (FragmentBusinessCategory) this.target;
                int categoryFlag = FragmentBusinessCategory.DEFAULT_FLAG;
                fragmentBusinessCategory.recordEvent("business_category_back");
                // After the back event is logged, back navigation goes through the fragment's
                // listener rather than straight to the activity.
                fragmentBusinessCategory.listener.onBackPressed();
                return;
            case 1:
                Dialog cancelOrderDialog = (CancelOrderDialog) this.target;
                int cancelFlag = CancelOrderDialog.FLAG;
                cancelOrderDialog.dismiss();
                return;
            case 2:
                FragmentOrderQrStatus orderQrStatus = (FragmentOrderQrStatus) this.target;
                int initialState = FragmentOrderQrStatus.TYPE_INITIAL_STATE;
                orderQrStatus.recordEvent("qrorderopen_enter_address_back_clicked");
                ComponentActivity statusActivity = orderQrStatus.getActivity();
                // Fails fast with a NullPointerException when there is no activity, unlike kind 5,
                // which skips the call silently.
                Objects.requireNonNull(statusActivity);
                statusActivity.onBackPressed();
                return;
            case 3:
                ActivityPaywallPayment.onBackClick((ActivityPaywallPayment) this.target, view);
                return;
            case 4:
                FragmentMerchantDetails fragmentMerchantDetails = (FragmentMerchantDetails) this.target;
                int tncCode = FragmentMerchantDetails.TNC_CODE;
                // Opens the fixed terms-and-conditions deeplink through the fragment's link
                // navigator, passing the host activity.
                fragmentMerchantDetails.linkNavigator.openDeeplink(fragmentMerchantDetails.getActivity(), "merchantapp://dynamic?key=tnc", null, 1);
                return;
            case 5:
                FragmentRequestComplete fragmentRequestComplete = (FragmentRequestComplete) this.target;
                int requestCode = FragmentRequestComplete.DEFAULT_CODE;
                // Unlike kind 2, a missing activity is skipped quietly here.
                if (fragmentRequestComplete.getActivity() != null) {
                    fragmentRequestComplete.getActivity().onBackPressed();
                    return;
                }
                return;
            case 6:
                ActivitySendMoney.PagerController pagerController = (ActivitySendMoney.PagerController) this.target;
                pagerController.outer.recordEvent("sm_send_money_via_bank_acc");
                // Moves the send-money pager to item 0 after logging the bank-account choice.
                pagerController.viewPager.setCurrentItem(0);
                return;
            case 7:
                FragmentMobileNumber.onContactsClicked((FragmentMobileNumber) this.target, view);
                return;
            case 8:
                Dialog removeAgentDialog = (RemoveAgentDialog) this.target;
                int removeFlag = RemoveAgentDialog.defaultFlag;
                removeAgentDialog.dismiss();
                return;
            case 9:
                ActivityDevConsole activityDevConsole = (ActivityDevConsole) this.target;
                int devRequestCode = ActivityDevConsole.DEFAULT_CODE;
                // Closes the console activity outright instead of going back through
                // onBackPressed.
                activityDevConsole.finish();
                return;
            case 10:
                PostNotificationBottomSheet.onCloseClick((PostNotificationBottomSheet) this.target, view);
                return;
            case 11:
                n_2 netBankingView = (n_2) this.target;
                netBankingView.getClass();
                // The clicked view must carry a tag of this type. A tag of another type fails at
                // the cast, and a missing tag fails at the first field read.
                n_2.a_2 bankTag = (n_2.a_2) view.getTag();
                // Builds a NET_BANKING request from the tag's three fields and the target's value
                // passed to setSaveMethod. The request is then handed on through the checkout
                // activity held by the target.
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
                paymentInitiationData.setCode(bankTag.a);
                paymentInitiationData.setImageURL(bankTag.b);
                paymentInitiationData.setName(bankTag.c);
                paymentInitiationData.setSaveMethod(netBankingView.f);
                ((CashfreeNativeCheckoutActivity) netBankingView.c).i.x(paymentInitiationData);
                return;
            default:
                // Reached by any kind not matched above, so an unexpected kind fails with a
                // ClassCastException unless the target happens to be a DraggableDialog.
                DraggableDialog draggableDialog = (DraggableDialog) this.target;
                int draggableState = DraggableDialog.DEFAULT_STATE;
                draggableDialog.toggleSize();
                return;
        }
    }

    /**
     * Typed as Object so one listener class can serve unrelated screens; each branch in onClick
     * does its own cast.
     */
    public final Object target;
}
