/*
 * Routes callbacks from many listener interfaces through one class: each instance holds an untyped
 * target and an int tag, and every callback casts the target to the type it expects. Methods with
 * several uses switch on the tag to choose the branch and target type, so the creator must pair
 * the right target with the right tag and interface; a mismatch fails with a ClassCastException at
 * call time. For example, NachMandateSubmitter passes itself with tag 0 to submitNach2, and
 * onResult(Object) then handles the NACH submission reply. The target and tag are set once in the
 * constructor and never change.
 */
package app.nach.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.m_2;
import androidx.compose.ui.graphics.m0_2;
import androidx.room.z_2;

import app.analytics.Analytics;
import api.callback.ApiResultCallback;
import app.session.callback.SessionListener;
import app.callback.TextListener;
import app.config.ConfigRepository;
import api.response.ApiError;
import app.eventapi.CfEvent;
import app.eventapi.EventApiModel;
import app.eventdata.EventDataProvider;
import app.feed.ui.BannerAdapter;
import io.reactivex.functions.Consumer;
import app.insights.ConfigLoadTask;
import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;
import app.network.CashfreeResponseCallbacks;
import app.belbevel.callbacks.NachPaymentCallbacks;
import api.response.ApiResponse;
import app.sendmoney.callbacks.ValidityCallback;
import app.ui.actions.AlphaHolder;
import app.ui.actions.AnimatorSetup;
import app.ui.dialog.StatusDialog;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.ResponseUPITxn;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress;
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseSubmitNachModel;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityAllTransactions;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentTarget;
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SwitchRunnable;
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.GrantResult2;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ListUtils;
import com.dorvavo.app2.appUseCases.home.activities.CapturedPair;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.ui.hidden.checkout.dialog.s_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eventdb.DbEvent;
import eventdb.PaymentEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import network2.JsonResultListener;

import org.json.JSONObject;

import retrofit2.Response;

public final class TaggedCallback implements listeners.ResponseListener, AnimatorSetup, BannerAdapter.BannerListener, ApiResultCallback, TextListener, ActionCallback, Consumer, ValidityCallback, IndexListener, LoaderView.RetryListener, com.cashfree.pg.base.b, INetworkDetails, s_2.a_2.a_3, JsonResultListener {
    /**
     * The object each callback works on; its expected type depends on which method is called and,
     * for the switching methods, on the tag.
     */
    public final Object target;

    /**
     * Read only by accept, onStatusResult, isNetworkConnected, onResult(Object) and onTextChanged;
     * every other callback ignores it.
     */
    public final int tag;

    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onRetry() {
        // Reloads settlement details using the id already stored on the fragment, so a retry
        // repeats the same request.
        FragmentSettlementDetails obj = (FragmentSettlementDetails) target;
        obj.detailsPresenter.loadSettlementDetails(obj.settlementId);
    }

    @Override
    public void accept(Object object) {
        // Tag 6 forwards a permission grant result to the transaction detail screen; any other tag
        // treats the target as FirebaseCrashlytics and the object as a Throwable, so this Consumer
        // also serves as an error sink.
        switch (tag) {
            case 6:
                ActivityTransactionDetail.onGrantResult((ActivityTransactionDetail) target, (GrantResult2) object);
                break;
            default:
                ((FirebaseCrashlytics) target).recordException((Throwable) object);
                break;
        }
    }

    @Override
    public void onBannerClicked(String str) {
        FragmentHome obj = (FragmentHome) target;
        // The same string is used as the tracked event value, the deeplink and the source of the
        // parsed deeplink parameters.
        obj.trackEvent("bpb_vertical_item_click", str);
        obj.deeplinkHandler.performDeeplinkAction(obj.getContext(), str, HelperUtils.parseDeeplinkParams(str), 1);
    }

    @Override
    public void c(Serializable serializable) {
        Analytics obj = (Analytics) target;
        // Expects a List of PaymentEvent; each event becomes one EventApiModel and one logging
        // request keyed by that event's token, and an empty list sends nothing.
        List<PaymentEvent> list = (List) serializable;
        if (list.size() > 0) {
            for (PaymentEvent paymentEvent : list) {
                CapturedPair targetList = new CapturedPair(obj, paymentEvent);
                String token = paymentEvent.token;
                String environment = paymentEvent.environment;
                String release = paymentEvent.release;
                String sdkVersion = paymentEvent.sdkVersion;
                String source = paymentEvent.source;
                String requestId = paymentEvent.requestId;
                String contexts = paymentEvent.contexts;
                long timestamp = paymentEvent.timestamp;
                // Arguments follow the EventApiModel constructor order, environment first and then
                // token, not the order the fields are read above.
                EventApiModel eventApiModel = new EventApiModel(
                        environment,
                        token,
                        release,
                        sdkVersion,
                        source,
                        requestId,
                        contexts,
                        timestamp
                );
                
                ArrayList<CfEvent> cfEventList = new ArrayList<>();
                for (DbEvent dbEvent : paymentEvent.cfDbEventList) {
                    // The CfEvent is built with the payment event's token, but the next line
                    // replaces it with the stored event's own token.
                    CfEvent cfEvent = new CfEvent(obj.context, dbEvent.name, token, null);
                    cfEvent.token = dbEvent.token;
                    cfEvent.networkType = dbEvent.networkType;
                    cfEvent.timestamp = dbEvent.timestamp;
                    cfEvent.memoryAvailable = dbEvent.memoryAvailable;

                    String extraParameters = dbEvent.extraParameters;
                    HashMap<String, String> extraParametersMap = new HashMap<>();
                    try {
                        // Flattens the stored JSON object string into a string map; getString
                        // turns non-string values into text, so {"a":1} gives a -> "1".
                        JSONObject jsonObject = new JSONObject(extraParameters);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            extraParametersMap.put(key, jsonObject.getString(key));
                        }
                    } catch (Exception e) {
                        // A parse failure is passed to m_2.f and the loop goes on, attaching
                        // whatever keys were read before the failure.
                        m_2.f(e);
                    }
                    cfEvent.extraParameters = extraParametersMap;
                    cfEventList.add(cfEvent);
                }
                eventApiModel.events = cfEventList;
                eventApiModel.loggedExceptions = paymentEvent.cfLoggedExceptions;
                EventDataProvider cfEventDataProvider = new EventDataProvider(eventApiModel);
                // Each request reuses the analytics repository's executor and sink rather than
                // creating its own.
                ExecutorService executorService = obj.repository.executor;
                m0_2 sink = obj.sink;
                CashfreeResponseCallbacks loggingRequest = new CashfreeResponseCallbacks(cfEventDataProvider, executorService, sink, targetList);
                HashMap<String, String> paramsMap = new HashMap<>();
                // The request parameters hold only the payment session id, taken from the event's
                // token.
                paramsMap.put("payment_session_id", paymentEvent.token);
                INetworkDetails networkClient = loggingRequest.networkClient;
                // The request object supplies its own listener and network client, and passes
                // itself as the third argument.
                loggingRequest.loggingRequest.c(loggingRequest.listener, paramsMap, loggingRequest, networkClient);
            }
        }
    }

    @Override
    public void execute(Object object) {
        // The target must be a TransactionDetail and the object an Intent; both go unchanged to
        // the static handler.
        ActivityAllTransactions.openTransactionDetail((TransactionDetail) target, (Intent) object);
    }

    @Override
    public void configureAnimator() {
        AlphaHolder animator = (AlphaHolder) target;
        View view = animator.view;
        // Animates translationY from its current value back to 0.
        animator.setFloatValues(view.getTranslationY(), 0f);
        int measuredHeight = view.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && (layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            measuredHeight += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        // Duration scales with how far the view is offset relative to its height plus bottom
        // margin; translationY 150 with height 250 and margin 50 gives 150 / 300 * 200 = 100 ms,
        // and an offset equal to that total gives 200 ms.
        animator.setDuration((long) ((Math.abs(view.getTranslationY() / measuredHeight) * 200.0f)));
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        ((ConfigLoadTask) target).applyConfig(jsonObject);
    }

    @Override
    public Object getValue() {
        // Looks the button up on every call instead of caching it.
        return (Button) ((StatusDialog) target).findViewById(R.id.btnNo);
    }

    /**
     * Reached only from onResult(Object) with tag 2 or 8; tag 2 handles recent UPI transactions
     * for HomePresenter, and any other tag handles a beneficiary lookup for SendMoneyPresenter2.
     */
    public void onStatusResult(Object object) {
        switch (tag) {
            case 2:
				HomePresenter obj = (HomePresenter) target;
                ApiResponse response = (ApiResponse) object;
                if (response.isSuccess()) {
                    ResponseUPITxn data = (ResponseUPITxn) response.getData();
                    // A list is shown only when the response succeeded and has transactions;
                    // otherwise the empty state is shown with a message.
                    if (ListUtils.isNotEmpty(data.getTxnsDetails())) {
                        obj.value.showTransactions(true, false, data.getTxnsDetails(), "");
                    } else {
                        String noRecentUpiTransactionMessage = "";
                        // The configured message is preferred when every level of the config chain
                        // is present; otherwise the bundled string is used.
                        BPConfigModel config = ConfigRepository.config;
                        if (config != null && config.getApiResponseMessage() != null
                                && config.getApiResponseMessage().getNoRecentUpiTransactionMessage() != null) {
                            noRecentUpiTransactionMessage = config.getApiResponseMessage().getNoRecentUpiTransactionMessage();
                        } else {
                            noRecentUpiTransactionMessage = DorvaVoApplication.appContext.getString(R.string.no_recent_upi_txn);
                        }
                        obj.value.showTransactions(false, true, null, noRecentUpiTransactionMessage);
                    }
                } else {
                    // A failed response shows the server's message in the empty state.
                    obj.value.showTransactions(false, true, null, response.getMessage());
                }   
                break;
            default:
                SendMoneyPresenter2 obj2 = (SendMoneyPresenter2) target;
                SuggestedBeneficiaryInfo data2 = (SuggestedBeneficiaryInfo) ((ApiResponse) object)
                        .getData();
                if (data2 != null) {
                    // A verified beneficiary is handled through runOrDefer with a SwitchRunnable
                    // in mode 0.
                    if (data2.isBeneficiaryVerified()) {
                        obj2.runOrDefer(new SwitchRunnable(obj2, data2, 0));
                    } else if (data2.isShowOtherOptions()) {
                        String mode = data2.getMode();
                        // An empty mode falls back to the request's valid beneficiary mode, and
                        // stays empty when there is none; the mode must not be null here, since
                        // isEmpty is called on it.
                        if (mode.isEmpty()) {
                            PaymentTarget validBeneficiaryInfo = obj2.getRequest().getValidBeneficiaryInfo();
                            if (validBeneficiaryInfo != null) {
                                mode = validBeneficiaryInfo.getMode();
                            }
                        }
                        // Element 0 holds the mode and element 1 the suggestion message, and both
                        // go to z_2 with 3 through runOrDefer.
                        String[] modeAndMessage = new String[2];
                        modeAndMessage[0] = mode;
                        modeAndMessage[1] = data2.getSuggestionMessage();
                        obj2.runOrDefer(new z_2(obj2, modeAndMessage, 3));
                    } else {
                        // Neither verified nor offering other options counts as an error, reported
                        // with code 200 under the "get_beneficiary_details" key.
                        obj2.getView2().onError(new ApiError("Unable to find beneficiary.", 200), "get_beneficiary_details");
                    }
                } else {
                    String errorString = DorvaVoApplication.appContext.getString(R.string.unable_verify_beneficiary);
                    obj2.getView2().onError(new ApiError(errorString, 200), "get_beneficiary_details");
                }
                // Runs after every branch, including the error branches, once the lookup result
                // has been handled.
                obj2.getView2().notifyLoader(true);
                break;
        }
    }

    @Override
    public void onValidityChanged(boolean enabled) {
        ((Button) target).setEnabled(enabled);
    }

    @Override
    public boolean isNetworkConnected() {
        // Tag 13 treats the target as a Context passed to PVBottomSheetDialog.c; any other tag
        // delegates to a wrapped INetworkDetails.
        switch (tag) {
            case 13:
                return PVBottomSheetDialog.c((Context) target);
            default:
                return ((INetworkDetails) target).isNetworkConnected();
        }
    }

    @Override
    public void onResult(Object object) {

        // Tags 2 and 8 share onStatusResult, tag 0 handles the NACH submission reply, and any
        // other tag caches a home page response.
        switch (tag) {
            case 2:
            case 8:
                onStatusResult(object);
                break;
            case 0:
                NachMandateSubmitter submitter = (NachMandateSubmitter) target;
                Response response = (Response) object;
                NachPaymentCallbacks nachPaymentCallback = submitter.view;
                // The loader is hidden before branching, so both the redirect and the not-found
                // path leave it off.
                nachPaymentCallback.hideLoader();
                // Each level is checked in turn; a body whose data exists but whose deepLink is
                // null still ends in dataNotFound.
                if (response != null && response.body() != null && ((ResponseSubmitNachModel) response.body()).getData() != null
                        && ((ResponseSubmitNachModel) response.body()).getData().getDeepLink() != null) {
                    nachPaymentCallback.redirectWithDeeplink(((ResponseSubmitNachModel) response.body()).getData().getDeepLink());
                } else
                    nachPaymentCallback.dataNotFound();
                break;
            default:
                SessionListener obj = (SessionListener) target;
                // Caches the response under the fixed "homepagedata" key for the session listener.
                CachedRequests.cacheResponse(obj, "homepagedata", (Response) object);
                break;
        }
    }

    @Override
    public void onTextChanged(String str) {
        // Tag 3 stores the shop address and then recomputes the submit state, so the button
        // reflects each edit; any other tag forwards the text as an amount to the create
        // transaction screen.
        switch (tag) {
            case 3:
				FragmentOrderQrAddress obj = (FragmentOrderQrAddress) target;
                obj.addressModel.setShopAddress(str);
                obj.updateSubmitState();
                break;
            default:
                ActivityCreateTransaction.onAmountTextChanged((ActivityCreateTransaction) target, str);
                break;
        }
    }
}
