/*
 * Routes clicks from many unrelated screens through one listener: each instance holds a target
 * object and an action id, and onClick casts the target to the type that id implies and runs that
 * screen's handler. Any id not listed in ClickAction, such as 9, falls to the default branch,
 * which treats the target as a VisibilityToggle. A mismatched pair of id and target type fails
 * with a ClassCastException only when the view is clicked, so each router must be built with a
 * matching pair.
 */
package app.requestmoney.listeners;

import android.view.View;

import com.dorvavo.app.appUseCases.requestMoney.model.RequestPayload;
import com.dorvavo.app.appUseCases.requestMoney.model.MoneyRequest;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentMoneyInput;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount;
import com.dorvavo.app2.appUseCases.onboarding.dialogs.DialogDeletedAccountMessage;
import com.dorvavo.app2.appUseCases.webview.WebViewActivity;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.n_2;

import app.payment.ui.PaymentOptionAdapter;
import app.video.VisibilityToggle;

public final class ViewClickRouter implements View.OnClickListener {
    public final int actionId;

    /**
     * Held as Object so one class can serve every branch; onClick casts it according to actionId.
     */
    public final Object target;

    public ViewClickRouter(final Object target, final int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The action id decides which kind of target handles the click.
        switch (actionId) {
            // Validation checks the name first, then the amount, and reports only the first
            // missing field; the message event is recorded whether or not validation passes.
            case ClickAction.REQUEST_CREATE: {
                FragmentMoneyInput input = (FragmentMoneyInput) target;
                MoneyRequest request = null;
                if (input.messageInput.getText().length() > 0) {
                    input.recordEvent("request_money_message_entered");
                }
                if (input.nameInput.getText().length() == 0) {
                    input.nameInput.setError("Please enter name");
                } else if (input.amountInput.getText().length() == 0) {
                    input.amountInput.setError("Please enter amount");
                } else {
                    try {
                        // A non-numeric amount such as "1.2.3" throws NumberFormatException and
                        // leaves request null, so nothing is sent; "12.5" parses to 12.5.
                        request = new MoneyRequest(Double.parseDouble(input.amountInput.getText().toString()),
                                String.valueOf(input.nameInput.getText()), String.valueOf(input.contactInput.getText()),
                                "", String.valueOf(input.messageInput.getText()));
                    } catch (NumberFormatException e) {
                        input.amountInput.setError("Please enter a valid amount");
                    }
                }
                // request is non-null only when name and amount were both filled and the amount
                // parsed, so the listener only ever receives complete requests.
                if (request != null) {
                    input.requestListener.onRequestCreated(new RequestPayload<>(request));
                }
                break;
            }

            case ClickAction.ONLINE_SPEND_NEW_TXN_ADD_AMOUNT:
                ActivityCreateTransaction.onAmountClicked((ActivityCreateTransaction) target, view);
                break;

            case ClickAction.PAYMENT_OPTION_CLICK: {
                PaymentOptionAdapter.PaymentOptionViewHolder holder = (PaymentOptionAdapter.PaymentOptionViewHolder) target;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer bound to an item; such clicks are ignored.
                if (holder.getAdapterPosition() > -1) {
                    PaymentOptionAdapter.selectOption(holder.owner, holder.getAdapterPosition());
                }
                break;
            }

            case ClickAction.ACCOUNT_ADD:
                FragmentBankAccount.onAccountNumberClicked((FragmentBankAccount) target, view);
                break;

            case ClickAction.DEV_CONSOLE:
                throw null;

            case ClickAction.DELETED_USER_SUPPORT:
                ((DialogDeletedAccountMessage) target).onSupportClick(view);
                break;

            case ClickAction.WEBVIEW_BACK:
                WebViewActivity.handleBackClick((WebViewActivity) target, view);
                break;

            case ClickAction.CF_LISTENER: {
                com.cashfree.pg.ui.hidden.checkout.dialog.h_2 bankDialog = (com.cashfree.pg.ui.hidden.checkout.dialog.h_2) target;
                // The clicked row carries its entry in the view tag; three of its fields fill the
                // net-banking initiation data, which is passed to the checkout activity through
                // its member i before the dialog is dismissed.
                n_2.a_2 bank = (n_2.a_2) view.getTag();
                PaymentInitiationData data = new PaymentInitiationData(PaymentMode.NET_BANKING);
                data.setName(bank.c);
                data.setCode(bank.a);
                data.setImageURL(bank.b);
                ((CashfreeNativeCheckoutActivity) bankDialog.c).i.x(data);
                bankDialog.dismiss();
                break;
            }

            case ClickAction.CF_CARD_PAYMENT: {
                com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2 cardView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2) target;
                com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2.b cardInput = cardView.s;
                String holderName = cardInput.a;
                String cardNumber = cardInput.b;
                String expiryMonth = cardInput.c;
                String expiryYear = cardInput.d;
                String cvv = cardInput.e;
                // The save-card choice is read from the checkbox state at the moment of the click.
                boolean saveCard = cardView.m.isChecked();
                com.cashfree.pg.ui.hidden.viewModel.f_2 viewModel = ((CashfreeNativeCheckoutActivity) cardView.a_5).i;
                com.cashfree.pg.ui.hidden.viewModel.i_2 eventParams = new com.cashfree.pg.ui.hidden.viewModel.i_2(viewModel);
                // The pay event is recorded before the card is built, so it is logged even when
                // building fails; the started event is logged only after both builders succeed.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, eventParams);
                try {
                    CFCard card = new CFCard.CFCardBuilder().setCardHolderName(holderName).setCardNumber(cardNumber)
                            .setCardExpiryMonth(expiryMonth).setCardExpiryYear(expiryYear).setCVV(cvv).build();
                    CFCardPayment payment = new CFCardPayment.CFCardPaymentBuilder().setSession(viewModel.e).setCard(card)
                            .setSaveCardDetail(saveCard).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, eventParams);
                    PaymentInitiationData data = new PaymentInitiationData(PaymentMode.CARD);
                    ((CashfreeNativeCheckoutActivity) viewModel.d).y(payment, data);
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                // Switches between the partially and the fully visible state.
                VisibilityToggle toggle = (VisibilityToggle) target;
                VisibilityToggle.State state = toggle.state;
                // Any other state is left unchanged and applyState is not called.
                if (state == VisibilityToggle.State.PARTIALLY_VISIBLE) {
                    toggle.state = VisibilityToggle.State.FULLY_VISIBLE;
                    toggle.applyState();
                } else if (state == VisibilityToggle.State.FULLY_VISIBLE) {
                    toggle.state = VisibilityToggle.State.PARTIALLY_VISIBLE;
                    toggle.applyState();
                }
                break;
            }
        }
    }

    /**
     * Each value from 0 through 8 maps to exactly one case in onClick; an id outside this set
     * reaches the default branch.
     */
    interface ClickAction {

        int REQUEST_CREATE = 0;
        int ONLINE_SPEND_NEW_TXN_ADD_AMOUNT = 1;
        int DEV_CONSOLE = 4;
        int DELETED_USER_SUPPORT = 5;
        int WEBVIEW_BACK = 6;
        int PAYMENT_OPTION_CLICK = 2;
        int ACCOUNT_ADD = 3;
        int CF_LISTENER = 7;
        int CF_CARD_PAYMENT = 8;

    }
}
