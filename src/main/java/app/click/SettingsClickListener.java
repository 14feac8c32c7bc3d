/*
 * Dispatches a click to one of ten numbered handlers or a default one, chosen by the action fixed
 * at construction and applied to the stored target. Several cases forward to static handlers with
 * the view. The others act inline: they open the add-agent dialog for a tapped alert row, open the
 * chat-support deeplink, or build wallet payment data for Cashfree checkout. The default toggles
 * an option item's selection. The target's runtime type must match the cast in its case.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.appUseCases.settings.models.ListAlertsModel;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails;
import com.dorvavo.app2.appUseCases.common.MandatoryPermissionActivity;
import com.dorvavo.app2.appUseCases.onboarding.activities.OtpConfirmLoginActivity;
import com.dorvavo.app2.databinding.ActivityMandatoryPermissionBinding;
import com.dorvavo.app2.websupport.psp.PspDialog;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.b0_2;

import adapters.AlertsAdapter;

import app.agent.AddAgentDialog;

import app.config.ConfigRepository;

import options.OptionItem;

import java.util.List;

import paymentutils.UrlBuilder;

/**
 * Routes a view click to the handler selected by {@code action}, applied to {@code target}.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SettingsClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ActivityDownloadQRV2.onDownloadTrackedClick((ActivityDownloadQRV2) target, view);
                break;
            // The back press is delegated to the fragment's listener, not handled by the fragment
            // itself.
            case 1:
                ((FragmentContactMoneyInput) target).listener.onBackPressed();
                break;
            case 2:
                AlertsAdapter.AlertsViewHolder alertsViewHolder = (AlertsAdapter.AlertsViewHolder) target;
                AlertsAdapter alertsAdapter = alertsViewHolder.adapter;
                List<ListAlertsModel> list = alertsAdapter.alerts;
                // Rejects a null or empty list and any position outside the list: -1 while
                // unbound, or an index at or past the end after the list shrinks. For example,
                // position 5 is refused when there are 5 alerts.
                if (list != null && list.size() > 0 && alertsViewHolder.getAdapterPosition() >= 0 && alertsViewHolder.getAdapterPosition() < alertsAdapter.alerts.size()) {
                    alertsViewHolder.getAdapterPosition();
                    String mobile = alertsAdapter.alerts.get(alertsViewHolder.getAdapterPosition()).getMobile();
                    String name = alertsAdapter.alerts.get(alertsViewHolder.getAdapterPosition()).getName();
                    FragmentListAlerts fragmentListAlerts = (FragmentListAlerts) alertsAdapter.fragment;
                    // The mobile number is recorded as the pending agent before the dialog is
                    // built. The new dialog replaces any earlier one stored on the fragment and
                    // receives the fragment as its last argument.
                    fragmentListAlerts.setPendingAgentId(mobile);
                    fragmentListAlerts.addAgentDialog = new AddAgentDialog(fragmentListAlerts.container.getContext(), null, true, mobile, name, fragmentListAlerts);
                    fragmentListAlerts.addAgentDialog.show();
                    break;
                }
                break;
            case 3:
                ActivityQrTxnStlmt.onBackClicked((ActivityQrTxnStlmt) target, view);
                break;
            case 4:
                FragmentSettlementDetails fragmentSettlementDetails = (FragmentSettlementDetails) target;
                int defaultValue = FragmentSettlementDetails.DEFAULT_VALUE;
                // Does nothing when the fragment is detached; otherwise the deeplink is read from
                // the chat-support section of the static app config.
                if (fragmentSettlementDetails.getActivity() != null) {
                    Context context = fragmentSettlementDetails.getContext();
                    String chatSupportDeeplink = ConfigRepository.config.getChatSupport().getChatSupportDeeplink();
                    fragmentSettlementDetails.dataHelper.openDeeplink(context, chatSupportDeeplink, null, 1);
                    break;
                }
                break;
            case 5:
                MandatoryPermissionActivity.initData$lambda$6((ActivityMandatoryPermissionBinding) target, view);
                break;
            case 6:
                OtpConfirmLoginActivity.onResendClick((OtpConfirmLoginActivity) target, view);
                break;
            case 7:
                PspDialog.onSecondaryClick((PspDialog) target, view);
                break;
            case 8:
                SurveyFormDialog.onCloseClick((Dialog) target, view);
                break;
            case 9:
                b0_2 walletView = (b0_2) target;
                walletView.getClass();
                // The payment option comes from the clicked view's tag, so the view must have been
                // tagged with a PaymentOption when it was bound.
                PaymentOption paymentOption = (PaymentOption) view.getTag();
                // Null or empty text fails this check and shows an error on the phone field.
                if (walletView.j.getText() != null && walletView.j.getText().length() > 0) {
                    String phoneNo = walletView.j.getText().toString();
                    // The option's nick is used twice: as the key for the image URL and as the id.
                    // The display text becomes the name, and the save-method flag comes from field
                    // f.
                    String urlFromKey = UrlBuilder.getUrlFromKey(paymentOption.getNick());
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.WALLET);
                    paymentInitiationData.setName(paymentOption.getDisplay());
                    paymentInitiationData.setImageURL(urlFromKey);
                    paymentInitiationData.setPhoneNo(phoneNo);
                    paymentInitiationData.setCode(paymentOption.getCode());
                    paymentInitiationData.setId(paymentOption.getNick());
                    paymentInitiationData.setSaveMethod(walletView.f);
                    ((CashfreeNativeCheckoutActivity) walletView.c).i.A(paymentInitiationData);
                    break;
                } else {
                    // The message is set first and then the error display is turned on for k, so
                    // the empty-phone case shows this text.
                    walletView.k.setError("Please Enter a valid phone no.");
                    walletView.k.setErrorEnabled(true);
                    break;
                }
            default:
                OptionItem optionItem = (OptionItem) target;
                // Writes the inverse of checked through setIsSelected, so a checked item becomes
                // unselected and an unchecked one becomes selected; every action other than 0 to 9
                // reaches this toggle.
                optionItem.setIsSelected(!optionItem.checked);
                break;
        }
    }
}
