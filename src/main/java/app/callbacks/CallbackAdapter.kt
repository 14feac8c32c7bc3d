/*
 * One object stands in for many single-method callback interfaces: each override casts target to
 * the one type that callback serves and forwards to it, so a target of the wrong type fails with
 * ClassCastException only when that callback fires. No state is kept beyond target and _kind, and
 * _kind is read only by getValue, onResult and onError, where one interface serves several
 * targets. The file-level suppression lets this code reach declarations that would otherwise be
 * hidden from it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks

import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.TaskRunnable2
import androidx.activity.ActionRunnable2
import androidx.activity.t
import api.callback.ErrorListener
import app.actions.ActionCallback
import app.callbacks3.DeferredAction
import app.session.callback.ResultCallback as ConfigFetchListener
import app.cache.ErrorCategory as ConfigSource
import app.agent.AgentPresenter as DeleteAccountPresenter
import app.feed.ui.OptionsAdapter
import api.response.ApiError
import app.paymentstatus.ViewPresenter as ItemPresenter
import app.paymentstatus.UiDispatchTask
import app.sendmoney.callbacks.ValidityCallback
import app.ui.actions.AlphaHolder
import app.ui.actions.FadeOutListener
import app.ui.dialog.StatusDialog
import androidx.lifecycle.ValueFactory
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.components.ActivityFaqApi
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settings.models.ResponseDeleteUser
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import api.callback.ResultCallback
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app.helperPackages.utils.UtilityManager
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import androidx.core.view.accessibility.AccessibilityViewCommand
import io.reactivex.ObservableEmitter
import retrofit2.Response
import s.e_2
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap

// Shared callback implementation; _kind selects the behaviour of the callbacks used for several targets.
internal class CallbackAdapter(val target: Any, private val _kind: Int) :
    ResultCallback<Any?>,
    FadeOutListener,
    ConfigFetchListener<Any?>,
    ValidityCallback,
    ErrorListener,
    ValueFactory<Any?>,
    ActionCallback,
    LoaderView.RetryListener,
    ObservableOnSubscribe<Any?>,
    INetworkDetails,
    OptionsAdapter.OptionsListener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation {

    /**
     * Forwards the loader's retry to the web view activity's static default-load helper.
     */
    override fun onRetry() {
        ActivityWebView.callLoadWebViewDefault(target as ActivityWebView)
    }

    /**
     * Moves the sheet one step for the handle's accessibility action, or returns false without
     * touching it when the handle is not interactable. Traced: collapsed goes to half-expanded, or
     * to expanded when fit-to-contents is on; expanded goes to half-expanded, or to collapsed when
     * fit-to-contents is on; any other state, such as half-expanded or settling, goes to expanded
     * if clickToExpand is set, else to collapsed.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (handleView.interactable) {
            val behavior = handleView.bottomSheetBehavior!!
            val canHalfExpand: Boolean = !behavior.isFitToContents
            val toState: Int =
                when (behavior.state) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (canHalfExpand) {
                            BottomSheetBehavior.STATE_HALF_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (canHalfExpand) {
                            BottomSheetBehavior.STATE_HALF_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    else ->
                        if (handleView.clickToExpand) {
                            BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                }

            // Assigning the state asks the behaviour to settle the sheet there; returning true
            // reports the action as handled.
            behavior.state = toState
            return true
        }
        return false
    }

    override fun run(canvas: Canvas) {
        // The library's lambda calls super.dispatchDraw, which only NavigationView can name;
        // its own dispatchDraw draws the same children in the same clip.
        (target as NavigationView).dispatchDraw(canvas)
    }

    /**
     * Each subscription runs the wrapped Runnable once on the subscribing thread; nothing is
     * pushed to the emitter here.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        (target as Runnable).run()
    }

    /**
     * The fade runs from the view's current alpha down to 0, with a duration that scales with how
     * much is left: alpha 1.0 gives 200 ms, alpha 0.25 gives 50 ms and an invisible view gives 0,
     * so the fade speed is the same from any starting point.
     */
    override fun animateFadeOut() {
        val animator = target as AlphaHolder
        val alpha = animator.view.alpha
        animator.setFloatValues(alpha, 0f)
        animator.duration = (alpha * 200f).toLong()
    }

    /**
     * The config source is ignored; both support fields are set on the activity before the task
     * goes to the presenter, so that task sees them whether it runs now or later.
     */
    override fun deliver(config: Any?, source: ConfigSource) {
        val activity = target as ActivityFaqApi
        val model = config as BPConfigModel
        activity.supportInfo = model.supportInfo
        activity.chatSupport = model.chatSupport
        val presenter = activity.presenterHolder.get()
        val view = presenter.view
        presenter.runOrDefer(e_2(view, 1))
    }

    /**
     * Kind 6 takes its value from the transaction activity; every other kind returns the dialog's
     * text view, which is null when that id is not in the dialog's layout.
     */
    override fun getValue(): Any? {
        return when (_kind) {
            6 -> ActivityCreateTransaction.provideValue(target as ActivityCreateTransaction)

            else -> {
                val dialog = target as StatusDialog
                dialog.findViewById<TextView>(R.id.view_5f9)
            }
        }
    }

    override fun onValidityChanged(isValid: Boolean) {
        (target as Button).isEnabled = isValid
    }

    override fun isNetworkConnected(): Boolean {
        return (target as INetworkDetails).isNetworkConnected
    }

    /**
     * Kind 0 hands the response to the home activity; any other kind treats the target as the
     * delete-account presenter and the result as a delete-user response.
     */
    override fun onResult(result: Any?) {
        when (_kind) {
            0 -> ActivityHome.handleHomeResponse(target as ActivityHome, result as Response<*>)

            else -> {
                val presenter = target as DeleteAccountPresenter
                @Suppress("UNCHECKED_CAST")
                val response = result as Response<ResponseDeleteUser>
                val view = presenter.view
                // This view task is queued first on every response, before the outcome is looked
                // at.
                presenter.runOrDefer(TaskRunnable2(view, 6))

                // Three outcomes, each queued on the presenter: a successful response whose body
                // says exactly "success", a successful one with any other value, and an
                // unsuccessful one.
                if (ResponseUtils.isSuccessful(response)) {
                    if ("success" == response.body()!!.response) {
                        presenter.runOrDefer(ActionRunnable2(presenter, response, 1))
                    } else {
                        presenter.runOrDefer(DeferredAction(presenter, response, 3))
                    }
                } else {
                    presenter.runOrDefer(t(presenter, 5))
                }
            }
        }
    }

    /**
     * Kind 4 passes false, false, null and the error's message (null when there is no error) to
     * showSettlements; kind 5 queues error and title on the presenter; kind 8 needs both to be
     * non-null; every other kind reports into the target map.
     */
    override fun onError(error: ApiError?, title: String?) {
        when (_kind) {
            4 -> (target as HomePresenter).value.showSettlements(false, false, null, error?.message)

            5 -> {
                val presenter = target as ItemPresenter
                presenter.runOrDefer(UiDispatchTask(0, presenter, error, title))
            }

            8 -> TransactionStatusPresenter.handleError(target as TransactionStatusPresenter, error!!, title!!)

            else -> {
                @Suppress("UNCHECKED_CAST")
                UtilityManager.reportUserInfoError(target as HashMap<String, Any>, error!!, title)
            }
        }
    }
}
