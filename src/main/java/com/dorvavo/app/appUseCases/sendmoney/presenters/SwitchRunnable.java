/*
 * Bundles a target, a payload and a selector into one Runnable, so several unrelated deferred
 * calls share a class. run() casts object and data to the types the chosen case expects and
 * forwards them. The caller must pair each kind with matching types, because a mismatch throws
 * ClassCastException only when the task runs, not when it is built.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters;

import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo;
import com.dorvavo.app2.websupport.WebSupportHandler;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.channel.CFCallbackEventBus;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import in.juspay.hypersdk.analytics.LogSessioniser;
import in.juspay.hypersdk.core.SdkTracker;

import java.util.List;

import org.json.JSONObject;

import savedcards.SavedCardsView;

// Runs one of several deferred actions, selected by kind, on the given object and data.
public final class SwitchRunnable implements Runnable {
    /**
     * Picks the branch in run(): values 0 to 5 each have their own case, and every other value,
     * negative ones included, falls to the default SdkTracker call.
     */
    public final int kind;
    public final Object object;
    public final Object data;

    /**
     * Parameters come in the order object, data, kind, unlike the order of the fields.
     */
    public SwitchRunnable(Object object, Object data, int kind) {
        this.kind = kind;
        this.object = object;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SendMoneyPresenter2) object).getView2().onValidBeneficiary((SuggestedBeneficiaryInfo) data);
                return;
            case 1:
                WebSupportHandler.mandatoryPermissionChecker2((WebSupportHandler) object, (List) data);
                return;
            case 2:
                WebSupportHandler.reportWhatsappShareFailed((WebSupportHandler) object, (String) data);
                return;
            case 3:
                CFCallbackEventBus.c((CFCallbackEventBus) object, (CFCallbackEventBus.CFPaymentCallbackEvent) data);
                return;
            case 4: {
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) object;
                SavedCardsResponse response = (SavedCardsResponse) data;
                // Builds the saved-cards view only while that field is still null, so running this
                // case again keeps the first view.
                if (activity.r == null) {
                    activity.r = new SavedCardsView(activity.j, response.getSavedCards(), activity, activity.t);
                }
                return;
            }
            case 5:
                // Here data is the String and object is the JSONObject.
                LogSessioniser.d((String) data, (JSONObject) object);
                return;
            default:
                SdkTracker.n((SdkTracker) object, (Boolean) data);
                return;
        }
    }
}
