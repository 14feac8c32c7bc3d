/*
 * Implements nine callback interfaces in one class, so one instance can be handed over as a value
 * factory, retry listener, action callback, error listener, index listener, RxJava consumer,
 * observable source, UPI-apps callback or LiveData observer. The creator must match the target's
 * type to both the kind and the interface through which the instance is used. Branches that switch
 * on kind choose between two target types each. A mismatch shows up as a ClassCastException only
 * when that callback fires.
 */
package app.ui.handlers;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ValueFactory;
import androidx.room.f0_2;

import app.dialogs2.SendMoneyDialog;
import io.reactivex.functions.Consumer;
import app.lifecycle.ThemeResources;

import api.callback.ErrorListener;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.category.ui.FragmentBusinessCategory;
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts;
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;
import com.dorvavo.app.helperPackages.utils.ListLoader;
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.agent.AgentPresenter;
import api.response.ApiError;

import app.dispatch3.ActionCallback;
import app.dispatch3.IndexListener;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import androidx.lifecycle.Observer;

import tasks.DeferredTask;

import java.util.ArrayList;

// Shared callback object; the work done depends on kind and the target object.
public final class MultiCallbackListener implements ValueFactory, LoaderView.RetryListener, ActionCallback, ErrorListener, IndexListener, Consumer, ObservableOnSubscribe, CFUPIUtil.UPIAppsCallback, Observer {
    /**
     * Selects the target type only in methods that switch on it. onRetry, subscribe, onChanged and
     * onUPIAppsFetched ignore kind and use a fixed target type.
     */
    public final int kind;

    /**
     * No check ties kind to target, so a mismatched pair is not detected here.
     */
    public MultiCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRetry() {
        FragmentRequestMoney fragmentRequestMoney = (FragmentRequestMoney) this.target;
        int defaultIndex = FragmentRequestMoney.DEFAULT_INDEX;
        // A retry reloads the transaction list on the request-money fragment.
        fragmentRequestMoney.loadTransactions();
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Kind 8 passes the Throwable to the Crashlytics target. Every other kind is the ListLoader's
        // step: an item that passes its test is added to the items its view is given.
        switch (this.kind) {
            case 8:
                ((FirebaseCrashlytics) this.target).recordException((Throwable) obj);
                return;
            default:
                ListLoader loader = (ListLoader) this.target;
                if (loader.subscriber.test(obj)) loader.adapterItems.add(obj);
                return;
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Passes the target, which must be a Runnable, together with the emitter to
        // BpNetworkReceiver's runAsyncTask.
        BpNetworkReceiver.Companion.runAsyncTask((Runnable) this.target, emitter);
    }

    @Override
    public final void execute(Object obj) {
        switch (this.kind) {
            case 2:
                SendMoneyDialog sendMoneyDialog = (SendMoneyDialog) this.target;
                Window window = (Window) obj;
                int defaultMode = SendMoneyDialog.defaultMode;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Pins the dialog as a full-width bottom sheet.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Gravity is set on the window directly and also in the attributes that are
                // written back at the end.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                Object lock = ThemeResources.LOCK;
                // The background drawable is the bottom_sheet_default resource, resolved against
                // the dialog's context.
                window.setBackgroundDrawable(ThemeResources.DrawableCompat.getDrawable(sendMoneyDialog.getContext(), R.drawable.bottom_sheet_default));
                // The edited attributes take effect only once they are written back with
                // setAttributes.
                window.setAttributes(attributes);
                return;
            default:
                // Any kind other than 2 treats obj as a String and passes it to the settlement
                // screen's support-contact handler.
                ActivitySettlementSetting.handleSupportContact((ActivitySettlementSetting) this.target, (String) obj);
                return;
        }
    }

    @Override
    public final Object getValue() {
        // Kind 6 returns the filter screen's main layout; any other kind returns the loader
        // activity's message view.
        switch (this.kind) {
            case 6:
                return ActivityFilterTxnsNStlmts.getMainLayout((ActivityFilterTxnsNStlmts) this.target);
            default:
                return BaseLoaderActivity.messageViewOf((BaseLoaderActivity) this.target);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentBusinessCategory fragmentBusinessCategory = (FragmentBusinessCategory) this.target;
        // Sets the emitted list as the adapter's list by reference and redraws all rows. A null
        // value makes getItemCount report zero.
        ArrayList list = (ArrayList) obj;
        CategoryAdapter categoryAdapter = fragmentBusinessCategory.subCategoryAdapter;
        categoryAdapter.categories = list;
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(ApiError apiError, String message) {
        switch (this.kind) {
            case 3:
                // Kind 3 passes the error and its message to the send-money presenter's static
                // handler.
                SendMoneyPresenter2.handleError((SendMoneyPresenter2) this.target, apiError, message);
                return;
            default:
                AgentPresenter agentPresenter = (AgentPresenter) this.target;
                agentPresenter.getClass();
                // The error is handed to the presenter's runOrDefer rather than acted on here.
                agentPresenter.runOrDefer(new DeferredTask(agentPresenter, apiError, 3));
                return;
        }
    }

    @Override
    public final void onUPIAppsFetched(ArrayList upiApps) {
        CFDropSeamlessActivity seamlessActivity = (CFDropSeamlessActivity) this.target;
        // Stores the fetched list on the activity first, then schedules work with that activity on
        // the UI thread through ThreadUtil.
        seamlessActivity.k = upiApps;
        ThreadUtil.runOnUIThread(new f0_2(seamlessActivity, 7));
    }

    /**
     * Typed as Object so that each callback method can cast it to the type it needs.
     */
    public final Object target;
}
