/*
 * Adapter in the same style as DelegatingCallback: each instance wraps one target and a kind code,
 * and each interface method casts the target to the type it needs, then forwards the call or
 * handles it inline. The kind code picks the branch in apply, getValue, onResult,
 * isNetworkConnected, onBackPressed2 and onResponse. For kinds 0 and 1, onResult passes its
 * argument to onResponse. There kind 0 handles a NACH initiate answer for SettlementPresenter, and
 * any other kind handles a SIM binding status for SimBindingPresenter. Calling a method that does
 * not fit the target's type fails its cast.
 */
package app.callbacks2;

import androidx.activity.ComponentActivity;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentCalls;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import api.response.ApiResponse;

import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.home.models.BPCardResponse;
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter;
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentReferral;
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData;
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachModel;
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentMoneyInput;
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction;
import com.dorvavo.app.appUseCases.sendmoney.models.ParamsRequest;
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail;
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter;
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts;
import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus;
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder;
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LoaderCallback;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.networking.NetworkResultCallback;
import com.dorvavo.app2.helperPackages.network.interceptor.ApiRetrialInterceptor;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.ui.CFCoreUPIPaymentActivity;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;
import common.MainThreadPoster;

import io.reactivex.functions.Function;

import homeview.MessagesView;

import java.util.HashMap;

import app.settlement.SettlementPresenter;

import app.taltaro.NachActionListener;

import otp.HashKeyProvider;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import api.callback.ResultCallback;

import retrofit2.Response;

import app.sim.binding.SimBindingPresenter;

import app.sim.ui.SimBindingView;

import plotline.stories.StoryThumbnailAdapter;

import app.paymentstatus.DispatchTask;

public final class TaskDispatcher implements Observer, IndexListener, ResultCallback,
        LoaderView.BackButtonListener, ActionCallback, ObservableOnSubscribe,
        com.cashfree.pg.core.api.network.request.INetworkDetails, SynchronizationGuard.CriticalSection,
        StoryThumbnailAdapter.StoryCallback, Function,
        NetworkResultCallback {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 maps a TaggedValue through FragmentMoneyInput.processAmount; any other kind
        // passes the value and a Function1 target to ApiRetrialInterceptor.invokeRetryChain.
        switch (kind) {
            case 0:
                {
                    FragmentMoneyInput fragment = (FragmentMoneyInput) target;
                    TaggedValue value = (TaggedValue) obj;
                    return fragment.processAmount(value);
                }
            default:
                return ApiRetrialInterceptor.invokeRetryChain(obj, (kotlin.jvm.functions.Function1) target);
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Runs the wrapped task on the subscribing thread; the emitter itself is not used here.
        Runnable task = (Runnable) target;
        task.run();
    }

    @Override
    public Object execute() {
        // Body of a datatransport critical section: returns EventStore.cleanUp's result to
        // whichever SynchronizationGuard runs it.
        return ((EventStore) target).cleanUp();
    }

    @Override
    public Object getValue() {
        // Kind 1 reads ActivityHome's initial value; any other kind reads the selected value from
        // ActivityCreateTransaction.
        switch (kind) {
            case 1:
                return ActivityHome.getInitialValue((ActivityHome) target);
            default:
                return ActivityCreateTransaction.getSelectedValue((ActivityCreateTransaction) target);
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 0:
            case 1:
                // The NACH initiate answer and the SIM binding verify answer, which
                // enqueueWithListener hands on as results.
                onResponse(obj);
                return;
            case 2:
                {
                    // Kind 2 hands the response's card data to the presenter's MessagesView.
                    ValueHolder presenter = (HomePresenter) target;
                    ApiResponse response = (ApiResponse) obj;
                    ((MessagesView) presenter.value).showCardResponse((BPCardResponse) response.getData());
                    return;
                }
            default:
                {
                    // Any other kind treats the answer as a transaction status: it keeps polling
                    // while the status is pending, and otherwise hands the detail on.
                    TransactionStatusPresenter presenter = (TransactionStatusPresenter) target;
                    ApiResponse response = (ApiResponse) obj;
                    TransactionDetail data = (TransactionDetail) response.getData();
                    LoaderCallback loaderCallback = presenter.view;
                    if (data != null) {
                        // Poll again while the transaction is still pending, at most five more times.
                        if ("PENDING".equals(data.getStatus()) || "PENDING_REFUND".equals(data.getStatus())) {
                            // Worked count: retryCount values 0 through 4 each schedule one more
                            // request 5000 ms later and add one, so five polls raise it to 5. The
                            // next pending answer then fails the check and is handled like a final
                            // status.
                            int pollCount = presenter.retryCount;
                            if (pollCount <= 4) {
                                presenter.retryCount = pollCount + 1;
                                presenter.handler.postDelayed(new androidx.room.a_2(presenter, 7), 5000L);
                                return;
                            }
                        }
                        // A final status, or a pending one after the retries run out, first calls
                        // notifyLoader(true), then passes the detail to runOrDefer as a
                        // DispatchTask with code 2.
                        loaderCallback.notifyLoader(true);
                        presenter.runOrDefer(new DispatchTask(presenter, data, 2));
                    } else {
                        // A response without detail only calls notifyLoader(true) and schedules no
                        // retry.
                        loaderCallback.notifyLoader(true);
                    }
                    return;
                }
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Kind 10 asks CFCoreUPIPaymentActivity.t about the target activity; other kinds forward
        // to a target that implements INetworkDetails.
        switch (kind) {
            case 10:
                return CFCoreUPIPaymentActivity.t((CFCoreUPIPaymentActivity) target);
            default:
                return ((INetworkDetails) target).isNetworkConnected();
        }
    }

    @Override
    public void onBackPressed2() {
        switch (kind) {
            // Kind 3 sends the referral fragment's listener back to home.
            case 3:
                ((FragmentReferral) target).listener.redirectToHome();
                return;
            default:
                {
                    // Other kinds press back on the alerts fragment's activity while holding the
                    // MainThreadPoster class lock, and skip the press when getActivity returns
                    // null for a detached fragment.
                    Fragment fragment = (FragmentListAlerts) target;
                    ComponentActivity activity = fragment.getActivity();
                    synchronized (MainThreadPoster.class) {
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (kind) {
            case 0:
                {
                    SettlementPresenter presenter = (SettlementPresenter) target;
                    Response response = (Response) obj;
                    NachActionListener view = presenter.view;
                    // The loader is hidden before any check, so both the success path and the
                    // error path start without it.
                    view.hideLoader();
                    // A usable answer needs a response, a body, isResponse() true and non-null
                    // data; anything less shows the error view with back.
                    if (response != null && response.body() != null
                            && ((ResponseInititateNachModel) response.body()).isResponse()
                            && ((ResponseInititateNachModel) response.body()).getData() != null) {
                        ResponseInititateNachData data = ((ResponseInititateNachModel) response.body()).getData();
                        // The labelled block lets every failed check, including an exception from
                        // the getters, break out to the shared error view below it. Only a
                        // non-empty mandate id together with a non-empty customer identifier
                        // reaches callTorvenor. For example, a mandate id with an empty customer
                        // identifier breaks at the second check.
                        mandateCheck: {
                            try {
                                if (data.getMandateId() == null || data.getMandateId().length() == 0
                                        || data.getCustomerIdentifier() == null) {
                                    break mandateCheck;
                                }
                                if (data.getCustomerIdentifier().length() == 0) {
                                    break mandateCheck;
                                }
                            } catch (Exception e) {
                                break mandateCheck;
                            }
                            view.callTorvenor(((ResponseInititateNachModel) response.body()).getData().getMandateId(),
                                    ((ResponseInititateNachModel) response.body()).getData().getCustomerIdentifier(),
                                    ((ResponseInititateNachModel) response.body()).getData());
                            return;
                        }
                        view.showLoader(Boolean.TRUE, "error_view_with_back");
                    } else {
                        view.showLoader(Boolean.TRUE, "error_view_with_back");
                    }
                    return;
                }
            default:
                {
                    // SIM binding status: a body with data and status true calls
                    // simBindingCancelled. Data with status false does nothing, and a missing
                    // response, body or data shows the error view with back.
                    SimBindingPresenter presenter = (SimBindingPresenter) target;
                    Response response = (Response) obj;
                    SimBindingView view = presenter.view;
                    if (response != null && response.body() != null
                            && ((ResponseSimBindingStatus) response.body()).getData() != null) {
                        if (((ResponseSimBindingStatus) response.body()).isStatus()) {
                            view.simBindingCancelled();
                        }
                    } else {
                        view.showLoader(Boolean.TRUE, "error_view_with_back");
                    }
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object obj) {
        BiometricFragment fragment = (BiometricFragment) target;
        Boolean triggered = (Boolean) obj;
        // Only true reports a cancelled fingerprint dialog to the fragment; false is ignored.
        if (triggered) {
            BiometricFragmentCalls.onFingerprintDialogCancelled(fragment);
        }
    }

    @Override
    public void execute(Object obj) {
        // Fills a ParamsRequest for the transaction id held as the target string: common metadata
        // from BasePresenter, plus bp_txn_id and an OTP hash key.
        String transactionId = (String) target;
        ParamsRequest paramsRequest = (ParamsRequest) obj;
        paramsRequest.setCommonParams(BasePresenter.getMetaData());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bp_txn_id", transactionId);
        // Takes the first key from HashKeyProvider, so the list must hold at least one; get(0) on
        // an empty list throws IndexOutOfBoundsException.
        hashMap.put("otphashkey", HashKeyProvider.getHashKeys(DorvaVoApplication.appContext).get(0));
        paramsRequest.setParams(hashMap);
    }
}
