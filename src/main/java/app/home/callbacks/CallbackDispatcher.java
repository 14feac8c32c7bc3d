/*
 * Implements many callback interfaces in one class, each backed by the same target object and kind
 * number set at construction. Only onResult and getValue branch on kind; every other callback
 * ignores it and casts the target to one fixed type, so the caller must pair each kind with the
 * interface it will actually be used through. Results go on to presenters, views, caches, adapters
 * and push-type lists, and none of the methods keep state of their own between calls.
 */
package app.home.callbacks;

import android.graphics.Typeface;

import app.dispatch3.IndexListener;
import app.home.adapters.TxnListAdapter;
import api.callback.ErrorListener;
import listeners.ResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dorvavo.app.appUseCases.components.ViewContentButton;
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome;
import com.dorvavo.app.appUseCases.home.models.SettlementModel;
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting;
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.ArrayList;

import api.response.ApiError;
import app.fonts.FontLoader;
import com.clevertap.android.sdk.pushnotification.CTPushProvider;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import push.PushTypeUpdater;
import api.response.ApiResponse;
import app.cache.ErrorCategory;
import app.session.callback.SessionListener;
import com.dorvavo.app.helperPackages.cacherepo.utils.FileCache;
import app.handlers.SettlementHomePresenter;
import app.paymentstatus.ViewPresenter;
import app.kyc.PaperlessKycPresenter;
import app.geo.OrderStatusPresenter;
import androidx.activity.l_2;
import app.kyc.view.KycView;
import ekycresponse.KycSubmitResponse;
import retrofit2.Response;
import typeface.TypefaceHolder;

/**
 * The interface a caller registers this object under decides which method runs, and kind then
 * chooses the branch inside onResult and getValue.
 */
public final class CallbackDispatcher
        implements ViewContentButton.ButtonListener, ErrorListener, IndexListener, LoaderView.RetryListener,
        IntCallback, ResponseListener, OnSuccessListener, SuccessContinuation, FontLoader.TypefaceCallback, androidx.lifecycle.ValueFactory,
        io.reactivex.ObservableOnSubscribe {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object o) {
        // Kind 0: the offline KYC submit's answer closes the KYC screen, done only when the server accepts it.
        if (kind == 0) {
            KycView view = ((PaperlessKycPresenter) target).value;
            // A null body, which Retrofit returns for an unsuccessful HTTP status, falls through
            // to onSubmissionError, just as a body whose status is false does.
            KycSubmitResponse answer = (KycSubmitResponse) ((Response) o).body();
            // The loader hides before either outcome, so success and failure both leave it hidden.
            view.hideLoader();
            if (answer != null && answer.isStatus()) {
                view.onSubmitSuccess();
            } else {
                view.onSubmissionError();
            }
            return;
        }
        // Kind 1: the QR-order status screen's check of an existing order answered; the loader it showed hides.
        if (kind == 1) {
            ((OrderStatusPresenter) target).runOrDefer(new l_2(target, 2));
            return;
        }
        // Kind 9: the merchant settings fetched behind their cached copy reach the listener and the cache.
        if (kind == 9) {
            ((SessionListener) target).deliver(((ApiResponse) o).getData(), ErrorCategory.ApiData);
            // The raw response, not only its data, is written under the merchantsetting key after
            // the listener has received the data.
            FileCache.writeCacheAsync(o, "merchantsetting");
            return;
        }
        // Every kind other than 0, 1 and 9 treats the result as an ApiResponse for the settlement
        // home presenter.
        SettlementHomePresenter.handleResponse((SettlementHomePresenter) target, (ApiResponse) o);
    }

    @Override
    public final Task then(Object o) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) target;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final void onError(ApiError error, String msg) {
        // The only error listener of this class is kind 3, the paywall payment-status check.
        ViewPresenter presenter = (ViewPresenter) target;
        // getClass throws a NullPointerException here when the target is null, before any task is
        // built.
        presenter.getClass();
        // The error is handed to the presenter's runOrDefer rather than handled inline here.
        presenter.runOrDefer(new androidx.compose.ui.contentcapture.ViewErrorTask(presenter, error, 4));
    }

    /** Kind 10: runs the target on the subscribing thread, then completes. */
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        ((Runnable) target).run();
        // onComplete comes only after run returns normally; an exception from run stops the stream
        // before completion.
        emitter.onComplete();
    }

    @Override
    public final void onClick() {
        FragmentHome.refreshData((FragmentHome) target);
    }

    @Override
    public final void onRetry() {
        ActivitySimBinding.initiateSimCardBinding((ActivitySimBinding) target);
    }

    @Override
    public final void onItemClick(int index) {
        TxnListAdapter adapter = (TxnListAdapter) target;
        // The index must lie inside the adapter's items list, or get throws.
        Object item = adapter.items.get(index);
        // Nothing happens without a listener or when the item at that row is not a
        // SettlementModel.
        if (adapter.itemClickListener != null && (item instanceof SettlementModel)) {
            adapter.itemClickListener.onSettlementItemClicked((SettlementModel) item);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        PushTypeUpdater updater = (PushTypeUpdater) target;
        ArrayList<PushConstants.PushType> types = updater.pushTypes;
        // The list is rebuilt by adding the defaults and then taking out each removed provider's
        // type. ArrayList.remove drops only the first equal entry, so a type present twice, for
        // example once already and once from the defaults, keeps one copy after a single removal.
        types.addAll(updater.defaultTypes);
        for (CTPushProvider provider : updater.removedTypes) {
            types.remove(provider.getPushType());
        }
    }

    @Override
    public final Object getValue() {
        // Kind 2 gives the settlement-setting presenter, kind 4 the screenshot layout, and any
        // other kind share utilities built for the target BaseActivity.
        switch (kind) {
            case 2:
                return ((ActivitySettlementSetting) target).createPresenter();
            case 4:
                return ActivityFilterTxnsNStlmts.getScreenShotLinearLayout((ActivityFilterTxnsNStlmts) target);
            default:
                return BaseActivity.createShareUtils((BaseActivity) target);
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        TypefaceHolder holder = (TypefaceHolder) target;
        // A null typeface leaves the holder's current typeface unchanged.
        if (typeface != null) {
            holder.typeface = typeface;
        } else {
            // This only forces a NullPointerException if the holder is null.
            holder.getClass();
        }
    }
}
