/*
 * Dispatches a click to one of fifteen numbered handlers or a default one. The handler is chosen
 * by the integer action fixed at construction and applied to the object stored with it. Each
 * instance must be built with a target whose runtime type matches the cast in its case; otherwise
 * a ClassCastException is thrown when the click arrives. Cases 0, 7 to 14 and the default forward
 * the target and the view to a static click method. Cases 1 to 6 act inline on the target's
 * fields: they validate money-request input, move the open FAQ row, select an agent, dismiss a
 * status dialog or dial a support number.
 */
package app.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.r_2;

import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.requestMoney.model.RequestPayload;
import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.appUseCases.sendmoney.models.FaqItem;
import com.dorvavo.app.appUseCases.settings.models.AddAgentPaymentMode;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app2.appUseCases.common.MandatoryPermissionActivity;
import com.dorvavo.app2.appUseCases.home.dialogs.BookAppointmentDialog;
import com.dorvavo.app2.appUseCases.onboarding.activities.OtpConfirmLoginActivity;
import com.dorvavo.app2.appUseCases.v2.widgets.TextWithImageVerticalRoundWidget;
import com.dorvavo.app2.helperPackages.managers.dialog.DialogManager;
import com.dorvavo.app2.websupport.psp.PspDialog;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

import adapters.AgentAdapter;

import app.agent.AddAgentDialog;

import callbacks.StatusDialogListener;

import common.ClickActions;

import app.ui.dialog.StatusDialog;

import faq.FaqAdapter;

import in.torvenor.sdk.gateway.TorvenorActivity;

import kotlin.jvm.functions.Function0;

/**
 * Routes a view click to the handler selected by {@code action}, applied to {@code target}.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 14 pick a case below; any other value goes to TorvenorActivity. The target's type
     * must match the cast used in that case.
     */
    public final int action;
    /**
     * The receiver of the click, held for as long as the listener lives, so a view that keeps this
     * listener also keeps the target reachable.
     */
    public final Object target;

    /**
     * Nothing is validated here; an action outside 0 to 14 is not rejected at construction and
     * only shows up on click, where it falls to the default case.
     */
    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to the single type that case expects, so the action and the
        // target's type must have been paired correctly when the listener was created.
        switch (action) {
            case 0:
                ActivityDownloadQRV2.onNewOrderStatusClick((ActivityDownloadQRV2) target, view);
                break;
            case 1:
                ((ClickActions.Entry) target).provider.get().perform();
                break;
            case 2:
                FragmentContactMoneyInput fragmentContactMoneyInput = (FragmentContactMoneyInput) target;
                // Stays null unless both inputs are non-empty, so a request is sent only after
                // validation passes; only the first empty field gets an error, and the amount is
                // not checked while the note is empty.
                MoneyRequest moneyRequest = null;
                if (fragmentContactMoneyInput.noteInput.getText().length() == 0) {
                    fragmentContactMoneyInput.noteInput.setError("Please enter name");
                } else if (fragmentContactMoneyInput.amountInput.getText().length() == 0) {
                    fragmentContactMoneyInput.amountInput.setError("Please enter amount");
                } else {
                    // The amount text is parsed as a double, so "250.5" becomes 250.5; the other
                    // fields are the text of the note, phone and search views, and the fourth
                    // argument is an empty string.
                    moneyRequest = new MoneyRequest(Double.parseDouble(fragmentContactMoneyInput.amountInput.getText().toString()), String.valueOf(fragmentContactMoneyInput.noteInput.getText()), String.valueOf(fragmentContactMoneyInput.phoneView.getText()), "", String.valueOf(fragmentContactMoneyInput.searchInput.getText()));
                }
                if (moneyRequest != null) {
                    fragmentContactMoneyInput.presenter.requestMoney(new RequestPayload<>(moneyRequest));
                    break;
                }
                break;
            case 3:
                FaqAdapter.FaqViewHolder faqViewHolder = (FaqAdapter.FaqViewHolder) target;
                int defaultFlag = FaqAdapter.FaqViewHolder.DEFAULT_FLAG;
                // getAdapterPosition returns -1 while the holder is not bound to a position, for
                // example during a layout change, and such a click is ignored.
                if (faqViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = faqViewHolder.getAdapterPosition();
                    FaqAdapter faqAdapter = faqViewHolder.adapter;
                    // The old open position is saved before openPosition is overwritten so that
                    // both rows can be updated. For example, tapping row 3 while row 1 is open
                    // closes item 1, opens item 3, then refreshes rows 1 and 3. Tapping the row
                    // that is already open closes and then reopens the same item, so it stays
                    // open.
                    int i = faqAdapter.openPosition;
                    faqAdapter.openPosition = adapterPosition;
                    ((FaqItem) faqAdapter.items.get(i)).isOpen = false;
                    ((FaqItem) faqAdapter.items.get(faqAdapter.openPosition)).isOpen = true;
                    faqAdapter.notifyItemChanged(i);
                    faqAdapter.notifyItemChanged(faqAdapter.openPosition);
                    break;
                }
                break;
            case 4:
                AgentAdapter.AgentViewHolder agentViewHolder = (AgentAdapter.AgentViewHolder) target;
                int defaultFlag2 = AgentAdapter.AgentViewHolder.DEFAULT_FLAG;
                // Uses the same unbound-holder guard as the FAQ case, so a click with no valid
                // position changes nothing.
                if (agentViewHolder.getAdapterPosition() >= 0) {
                    AgentAdapter.AgentSelectListener agentSelectListener = agentViewHolder.adapter.listener;
                    int adapterPosition2 = agentViewHolder.getAdapterPosition();
                    // The adapter's listener is cast to r_2, and its field b is read as the
                    // AddAgentDialog whose adapter and payment modes are updated below.
                    AddAgentDialog addAgentDialog = (AddAgentDialog) ((r_2) agentSelectListener).b;
                    AgentAdapter agentAdapter = addAgentDialog.agentAdapter;
                    // selectedPosition is set before notifyDataSetChanged so that every row is
                    // redrawn with the new selection. The payment mode at the same index then
                    // supplies searchText, which requires paymentModes and the adapter rows to
                    // share indexing.
                    agentAdapter.selectedPosition = adapterPosition2;
                    agentAdapter.notifyDataSetChanged();
                    addAgentDialog.searchText = ((AddAgentPaymentMode) addAgentDialog.paymentModes.get(adapterPosition2)).getKey();
                    addAgentDialog.updateHighlight(adapterPosition2);
                    break;
                }
                break;
            case 5:
                StatusDialog statusDialog = (StatusDialog) target;
                int defaultFlag3 = StatusDialog.NO_FLAG;
                // The dialog is dismissed first and only then is positiveAction told; when no
                // listener was set, the click just dismisses.
                statusDialog.dismiss();
                StatusDialogListener statusDialogListener = statusDialog.positiveAction;
                if (statusDialogListener != null) {
                    statusDialogListener.onDismissed();
                }
                break;
            case 6:
                FragmentSettlementDetails fragmentSettlementDetails = (FragmentSettlementDetails) target;
                int defaultValue = FragmentSettlementDetails.DEFAULT_VALUE;
                // getActivity is null once the fragment is detached, and then the click does
                // nothing; otherwise the number dialed is whatever text the support contact view
                // shows at that moment.
                if (fragmentSettlementDetails.getActivity() != null) {
                    HelperUtils.dialNumber(fragmentSettlementDetails.getActivity(), fragmentSettlementDetails.supportContactView.getText().toString());
                    break;
                }
                break;
            case 7:
                MandatoryPermissionActivity.onRequestPermissionsClick((MandatoryPermissionActivity) target, view);
                break;
            case 8:
                BookAppointmentDialog.onScheduleClicked((BookAppointmentDialog) target, view);
                break;
            case 9:
                OtpConfirmLoginActivity.onSubmitClick((OtpConfirmLoginActivity) target, view);
                break;
            case 10:
                TextWithImageVerticalRoundWidget.onWidgetClick((Function0) target, view);
                break;
            case 11:
                DialogManager.onDismissClick((AlertDialog) target, view);
                break;
            case 12:
                PspDialog.onPrimaryClick((PspDialog) target, view);
                break;
            case 13:
                SurveyFormDialog.onCloseClick((Dialog) target, view);
                break;
            case 14:
                SurveyFormDialog.hideKeyboard((Activity) target, view);
                break;
            default:
                // Every action other than 0 to 14 lands here, so for those values the target must
                // be a TorvenorActivity.
                TorvenorActivity.handleCloseClick((TorvenorActivity) target, view);
                break;
        }
    }
}
