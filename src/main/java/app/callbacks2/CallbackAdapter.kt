/*
 * Routes callbacks from many unrelated sources, such as a retry button, a checkout screen, API
 * result and error listeners, biometric observers and decision queues, into one object fixed at
 * construction. The kind code is set once and picks the receiving type where one override serves
 * more than one screen or presenter. The adapter keeps no state beyond its two constructor values.
 * Each call therefore acts on the wrapped object alone, and any ordering comes from whoever
 * invokes the listener.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import android.app.Activity
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Observer
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.ValueFactory
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import app.category.adapter.SubCategoryAdapter
import app.dispatch3.UiActionRunnable
import app.handlers.SettlementHomePresenter
import com.dorvavo.app.appUseCases.home.models.ResponseSettlements
import app.insights.DecisionEventQueue
import app.insights.DecisionListener
import model.DecisionEvent as Decision
import app.insights.model.InsightRule
import app.paymentstatus.PspPresenter
import app.tasks.ShowResultTask
import androidx.core.os.CancellationSignal
import app.events.EventChannel
import app.widgets.WidgetHost
import app.checkout.CheckoutCallback
import app.dispatch3.ActionCallback
import app.dispatch3.IndexListener
import api.callback.ErrorListener
import api.callback.ResultCallback
import api.response.ApiResponse
import api.response.ApiError
import network2.PlotlineApi as FlowEventTracker
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import java.util.concurrent.Executor

/**
 * One adapter implements many listener interfaces. Each override casts the wrapped object to the
 * type that listener expects, and only onResult and getValue branch on kind. A call through
 * an interface that doesn't match the wrapped object throws ClassCastException.
 */
class CallbackAdapter(val `object`: Any, val kind: Int) : ValueFactory<Any?>, CancellationSignal.OnCancelListener,
    EventChannel.Listener, LoaderView.RetryListener, ResultCallback<Any?>, WidgetHost.Callback, ActionCallback,
    ErrorListener, IndexListener, INetworkDetails, CheckoutCallback, DecisionListener, Observer<Any?>,
    SubCategoryAdapter.CategorySelectListener {

    /**
     * Approved decisions always leave the queue, and a "yes" is tracked only when a rule is found
     * for their id. Terminated decisions are removed and tracked as "no" only when their rule
     * exists and is not persistent.
     */
    override fun applyDecisions(approved: List<Decision>, terminate: List<Decision>) {
        val decisionEventQueue = `object` as DecisionEventQueue
        for (decision in approved) {
            decisionEventQueue.removeEvent(decision)
            // The lookup by decision id can give null; the removal above still stands, but no
            // tracking event is sent.
            val rule = so.plotline.insights.InsightsManager.getInstance().carouselState.a[decision.id] as InsightRule?
            if (rule != null) {
                FlowEventTracker.trackFlowEvent(decision.id, null, rule.trackingKey, "decision", "yes", null, false)
            }
        }
        for (decision in terminate) {
            val rule = so.plotline.insights.InsightsManager.getInstance().carouselState.a[decision.id] as InsightRule?
            if (rule != null) {
                // A persistent rule turns terminate into a no-op, so that decision stays queued. A
                // terminated decision with no rule also stays.
                if (!rule.persistent) {
                    decisionEventQueue.removeEvent(decision)
                    FlowEventTracker.trackFlowEvent(decision.id, null, rule.trackingKey, "decision", "no", null, false)
                }
            }
        }
    }

    override fun onRetry() {
        val fragment: FragmentBusinessDetails = `object` as FragmentBusinessDetails
        // Reset runs before load, so the reload starts from the presenter's reset state and not
        // from what the failed attempt left.
        fragment.presenter.reset()
        fragment.presenter.load()
    }

    override fun onCheckoutEvent() {
        val activity: Activity = `object` as CashfreeNativeCheckoutActivity
        // runOnUiThread runs the action at once when already on the main thread, and posts it to
        // the main thread's queue otherwise.
        activity.runOnUiThread(UiActionRunnable(activity, 8))
    }

    override fun onResult(res: Any?) {
        when (kind) {
            // Kind 4 wraps the response in a ShowResultTask for runOrDefer. Every other kind
            // treats the target as SettlementHomePresenter and the response as settlements, so a
            // mismatched target throws ClassCastException.
            4 -> {
                val presenter: LifecycleTaskQueue = `object` as PspPresenter
                presenter.runOrDefer(ShowResultTask(presenter, res as ApiResponse<*>?, 4))
            }
            else -> (`object` as SettlementHomePresenter).onSettlementFetched(res as ApiResponse<ResponseSettlements>)
        }
    }

    override fun onChanged(res: Any?) {
        val biometricFragment: BiometricFragment = `object` as BiometricFragment
        val result = res as BiometricPrompt.AuthenticationResult?
        if (result == null) {
            return
        }
        // The fragment hands the success to the client's executor at most once and dismisses
        // itself; the result is then cleared.
        biometricFragment.onAuthenticationSucceeded(result)
        biometricFragment.mViewModel.setAuthenticationResult(null)
    }

    /**
     * data must be a String or null, and it goes straight to sendSupportEmail.
     */
    override fun execute(data: Any?) {
        (`object` as ActivitySettlementSetting).sendSupportEmail(data as String?)
    }

    override fun getValue(): Any? {
        return when (kind) {
            // Kind 7 asks ActivityTransactionDetail for its value. Kind 10 returns the ImageView
            // with id iv_back, which is null if the layout lacks it. Any other kind returns the
            // back layout of a BaseLoaderActivity.
            7 -> ActivityTransactionDetail.provideTransactionValue(`object` as ActivityTransactionDetail)
            10 -> (`object` as ActivityFilterTxnsNStlmts).findViewById<android.widget.ImageView>(com.dorvavo.app.R.id.iv_back)
            else -> BaseLoaderActivity.backLayoutOf(`object` as BaseLoaderActivity)
        }
    }

    override fun isNetworkConnected(): Boolean {
        // The target must itself implement INetworkDetails; the answer is whatever its own check
        // returns.
        return (`object` as INetworkDetails).isNetworkConnected()
    }

    override fun onCancel() {
        // The operation's cancellation signal cancels it; it runs in its fragment's container.
        val controller = `object` as SpecialEffectsController.Operation
        // requireView throws IllegalStateException when the fragment has no view. A parent that is
        // null or not a ViewGroup fails the cast.
        controller.cancel(controller.fragment.requireView().parent as android.view.ViewGroup)
    }

    /**
     * Both error and tag are asserted non-null, so a null in either throws NullPointerException
     * before the presenter is called.
     */
    override fun onError(error: ApiError?, tag: String?) {
        (`object` as SendMoneyPresenter).handleApiError(error!!, tag!!)
    }
}
