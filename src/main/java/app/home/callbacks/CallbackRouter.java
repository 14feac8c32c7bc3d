/*
 * Routes many unrelated callbacks through one object holding a target and a kind number. Only
 * onError and isNetworkConnected branch on kind; the other methods cast the target to one fixed
 * type and delegate to it. onItemSelected is the busiest path: it takes a cached merchant response
 * and then always starts a fresh merchant-info fetch whose two callbacks go back to the same
 * session listener.
 */
package app.home.callbacks;

import android.content.Context;

import com.dorvavo.app.appUseCases.components.FeaturesView;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityAllTransactions;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount;
import com.dorvavo.app.appUseCases.sendmoney.models.PayeeInfo;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.ui.api.CFNativePaymentService;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;
import api.callback.ErrorListener;
import app.cache.ErrorCategory;
import api.response.ApiError;
import homeview.MessagesView;
import app.callback.ItemListener;
import app.callback.TextListener;
import api.response.ApiResponse;
import app.session.callback.SessionListener;

/**
 * Each implemented interface method gets its target type from the caller's pairing, so a wrong
 * target fails with a ClassCastException when that callback fires.
 */
public final class CallbackRouter
        implements FeaturesView.FeaturesListener,
                   ErrorListener,
                   TextListener,
                   LoaderView.RetryListener,
                   IndexListener,
                   ActionCallback,
                   IntCallback,
                   ItemListener,
                   com.cashfree.pg.core.api.network.request.INetworkDetails,
                   SynchronizationGuard.CriticalSection {

    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(ApiError error, String msg) {
        // Kind 1 shows the error text on the home view, and any other kind passes the error and
        // message to the send-money presenter.
        switch (kind) {
            case 1:
                ValueHolder presenter = (HomePresenter) target;
                presenter.getClass();
                String message = error.getMessage();
                ((MessagesView) presenter.value).showMessages(false, false, null, message);
                break;
            default:
                SendMoneyPresenter2.handleError((SendMoneyPresenter2) target, error, msg);
                break;
        }
    }

    @Override
    public final void onRetry() {
        FragmentContactMoneyInput frag = (FragmentContactMoneyInput) target;
        frag.setupViews();
    }

    @Override
    public final void onItemClick(int index) {
        FragmentBankAccount.onItemClickedMain((FragmentBankAccount) target, index);
    }

    @Override
    public final void execute(Object arg) {
        ActivityTransactionDetail.updatePayeeInfo((ActivityTransactionDetail) target, (PayeeInfo) arg);
    }

    @Override
    public final Object getValue() {
        return ActivityAllTransactions.createPresenter((ActivityAllTransactions) target);
    }

    @Override
    public final void onItemSelected(Object arg) {
        SessionListener callback = (SessionListener) target;
        ApiResponse response = (ApiResponse) arg;
        // A null or unsuccessful cached response is not delivered, yet the network fetch below
        // still runs, so the listener can get fresh data without an earlier cached copy.
        if (response != null && response.isSuccess()) {
            callback.deliver(response, ErrorCategory.CachedData);
        }
        // Both callbacks wrap the same listener and differ only by the kinds 10 and 5.
        MerchantApiCalls.fetchMerchantInfo(
                new androidx.compose.ui.graphics.colorspace.MerchantInfoFetchCallback(callback, 10),
                new androidx.compose.ui.graphics.colorspace.MerchantInfoFetchCallback(callback, 5)
        );
    }

    @Override
    public final boolean isNetworkConnected() {
        // Kind 9 asks the wrapped INetworkDetails, and any other kind treats the target as a
        // Context for the payment service check.
        switch (kind) {
            case 9:
                return ((INetworkDetails) target).isNetworkConnected();
            default:
                return CFNativePaymentService.a((Context) target);
        }
    }

    @Override
    public final void onTextChanged(String text) {
        FragmentOrderQrAddress fragment = (FragmentOrderQrAddress) target;
        // The model is updated before updateSubmitState runs, so the submit state is worked out
        // from the newly typed address.
        fragment.addressModel.setAddress(text);
        fragment.updateSubmitState();
    }

    @Override
    public final Object execute() {
        ((ClientHealthMetricsStore) target).resetClientMetrics();
        // CriticalSection needs a return value; the reset has none, so null is returned.
        return null;
    }
}
