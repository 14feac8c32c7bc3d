/*
 * Lets one OnClickListener class serve many screens: the id fixed at construction picks a case in
 * onClick, and that case casts context to the one type it expects. The id and the context must be
 * created as a matching pair, because every cast is unchecked and a mismatch fails with
 * ClassCastException only when the view is tapped. Most cases just forward the click to the
 * target. Cases 1 and 3 and the default case first check state, and the default case builds and
 * starts a saved-card payment.
 */
package app.clicks;

import android.view.View;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount;
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole;
import com.dorvavo.app2.appUseCases.onboarding.dialogs.DialogDeletedAccountMessage;
import com.dorvavo.widgets.events.WidgetEventListener;
import com.dorvavo.widgets.views.SoftUpdateWidget;
import com.cashfree.pg.core.api.card.CFCard;
import com.cashfree.pg.core.api.card.CFCardPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.h_2;
import com.cashfree.pg.ui.hidden.viewModel.d_2;
import com.cashfree.pg.ui.hidden.viewModel.f_2;

import app.payment.ui.PaymentOptionAdapter;

import prefs.PreferenceStore;

import savedcards.SavedCardClickHandler;
import savedcards.SavedCardListener;
import savedcards.SavedCardsAdapter;

/**
 * Shared click listener; the id picks which target the click is routed to.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * The object the click acts on. Its runtime type must match what the case for id expects.
     */
    public final Object context;
    /**
     * Any value without its own case, for example 9, falls to the default case, which treats
     * context as a saved-card view holder.
     */
    public final int id;

    public ClickRouter(Object context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.context;
        switch (this.id) {
            case 1:
                int i = FragmentOrderQrMap.TYPE_INITIAL_STATE;
                FragmentOrderQrMap fragmentOrderQrMap = (FragmentOrderQrMap) obj;
                fragmentOrderQrMap.getClass();
                // The stored "register_session" flag, which counts as false when unset, only picks
                // which of two analytics event names is recorded. The back action below runs in
                // both cases.
                if (PreferenceStore.getBoolean("register_session", false)) {
                    fragmentOrderQrMap.recordEvent("signup_map_location_screen_back_clicked");
                } else {
                    fragmentOrderQrMap.recordEvent("orderqr_map_location_screen_back_clicked");
                }
                // getActivity() returns null while the fragment is detached, so in that case the
                // event is still recorded but no back press is sent.
                if (fragmentOrderQrMap.getActivity() != null) {
                    fragmentOrderQrMap.getActivity().onBackPressed();
                    return;
                }
                return;
            case 2:
                ActivityCreateTransaction.onMessageNoteClicked((ActivityCreateTransaction) obj, view);
                return;
            case 6:
                ((DialogDeletedAccountMessage) obj).onDoneClick(view);
                return;
            case 8:
                h_2 section = (h_2) obj;
                // The section's t flag picks between the two paths. a_5 is cast to the checkout
                // activity without a check, so it must be one whenever t is set.
                if (section.t) {
                    section.A();
                    section.y();
                    PaymentMode paymentMode = PaymentMode.CARD;
                    ((CashfreeNativeCheckoutActivity) section.a_5).x();
                    return;
                }
                section.C();
                return;
            case 0:
                InstallDialog installDialog = (InstallDialog) obj;
                // The callback runs before dismiss, so if it throws, the dialog stays open.
                installDialog.onInstall.run();
                installDialog.dismiss();
                return;
            case 3:
                PaymentOptionAdapter.SuggestionViewHolder suggestionViewHolder = (PaymentOptionAdapter.SuggestionViewHolder) obj;
                int flags = PaymentOptionAdapter.SuggestionViewHolder.FLAGS;
                // getAdapterPosition() returns -1 when the holder is not bound to an item, for
                // example while it is being removed. Clicks in that state are ignored instead of
                // selecting a wrong row.
                if (suggestionViewHolder.getAdapterPosition() > -1) {
                    PaymentOptionAdapter.selectOption(suggestionViewHolder.owner, suggestionViewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 5:
                ((ActivityDevConsole) obj).getClass();
                throw null;
            case 7:
                SoftUpdateWidget.onUpdateClicked((WidgetEventListener) obj, view);
                return;
            case 4:
                FragmentBankAccount.onConfirmAccountClicked((FragmentBankAccount) obj, view);
                return;
            default:
                SavedCardsAdapter.SavedCardViewHolder holder = (SavedCardsAdapter.SavedCardViewHolder) obj;
                SavedCardsAdapter adapter = holder.owner;
                SavedCardListener listener = adapter.listener;
                int adapterPosition = holder.getAdapterPosition();
                // Same unbound check as case 3. A valid position then indexes adapter.cards
                // directly, so the list must still match what the adapter shows.
                if (adapterPosition <= -1) {
                    return;
                }
                SavedCardsResponse.SavedCards savedCards = adapter.cards.get(adapterPosition);
                String cvv = holder.cvvInput.getText().toString();
                // The view model is reached through listener, then host, then callback. Each step
                // is an unchecked cast, so the listener must be a SavedCardClickHandler whose host
                // callback is the checkout activity.
                f_2 viewModel = ((CashfreeNativeCheckoutActivity) ((SavedCardClickHandler) listener).host.callback).i;
                String instrumentID = savedCards.getInstrumentID();
                viewModel.getClass();
                d_2 eventParams = new d_2(viewModel);
                // The pay event is logged before the payment is built, but the started event only
                // after a successful build. A build that throws therefore leaves a pay event with
                // no matching started event.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, eventParams);
                try {
                    // The card is identified by the saved instrument id plus the CVV exactly as
                    // typed, and the session comes from the view model's e field.
                    // CFInvalidArgumentException from either builder is caught below, only
                    // printed, and the click then does nothing more.
                    CFCardPayment build = new CFCardPayment.CFCardPaymentBuilder().setSession(viewModel.e).setCard(new CFCard.CFCardBuilder().setInstrumentId(instrumentID).setCVV(cvv).build()).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, eventParams);
                    ((CashfreeNativeCheckoutActivity) viewModel.d).y(build, new PaymentInitiationData(PaymentMode.CARD));
                    return;
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
