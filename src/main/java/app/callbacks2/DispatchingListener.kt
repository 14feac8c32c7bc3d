/*
 * Lets one target object, paired with an integer type, stand in as a LiveData observer, RxJava
 * source, request builder, toggle, text watcher, retry handler, task continuation and API error
 * listener. Most methods ignore type and cast target straight to the single class they serve; only
 * getValue and onError branch on it. A target of the wrong class for the callback that fires fails
 * as a ClassCastException when the callback arrives.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import android.view.View
import android.widget.Button

import androidx.biometric.BiometricFragment
import androidx.biometric.R
import androidx.lifecycle.Observer

import carbon.widget.ProgressBar

import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.home.presenters.AppUpdatePresenter
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.dorvavo.app.appUseCases.sendmoney.models.ParamsRequest
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter as MetaDataHolder
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.Serializable
import java.util.HashMap

import app.ui.actions.AlphaHolder
import app.ui.actions.ProgressAnimationStarter
import app.agent.AgentPresenterCallback as AlertsFetchTask
import api.callback.ErrorListener
import app.common.CallbackHost
import api.response.ApiError
import app.filters.FilterAdapter
import app.callback.TextListener
import app.dispatch3.IndexListener
import app.provider.ToggleListener
import app.dispatch3.ActionCallback as RequestAction
import io.reactivex.ObservableOnSubscribe

/**
 * Runs the listener callback selected by [type] on [target].
 */
class DispatchingListener(val target: Any, val type: Int) : Observer<Any?>,
    RequestAction, ProgressAnimationStarter, IndexListener, TextListener<Any?>, ErrorListener, ToggleListener,
    LoaderView.RetryListener, ObservableOnSubscribe<Any?>, com.cashfree.pg.core.api.network.request.INetworkDetails,
    com.cashfree.pg.base.b, SuccessContinuation<Void?, Any?>, CallbackHost.Callback {

    /**
     * Reloads merchant settings through the cached requests, passing a new task built around the
     * alerts fragment's presenter.
     */
    override fun onRetry() {
        val presenter = (this.target as FragmentListAlerts).agentPresenter
        CachedRequests.loadMerchantSettings(AlertsFetchTask(presenter))
    }

    /**
     * The previous step's Void result is ignored; the continuation always chains the remote
     * config's a() task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Void?): Task<Any?> {
        return (this.target as FirebaseRemoteConfig).a() as Task<Any?>
    }

    /**
     * c is routed to onToggle, so both entry points behave the same way.
     */
    override fun c(serializable: Serializable?) = onToggle(serializable)

    /**
     * The argument is unused. Each call flips showAll, so two calls restore the starting state.
     * The filter data is rebuilt before the adapter is notified, so the redraw sees the new list.
     */
    override fun onToggle(serializable: Serializable?) {
        val adapter = this.target as FilterAdapter
        adapter.showAll = !adapter.showAll
        adapter.updateFilterData()
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs the target on the subscribing thread and never uses the emitter, so no item, completion
     * or error is emitted.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        (this.target as Runnable).run()
    }

    /**
     * Target is the transaction id. The request gets the shared metadata as common params and a
     * one-entry map carrying that id.
     */
    override fun execute(obj: Any?) {
        val transactionId = this.target as String
        val request = obj as ParamsRequest
        request.setCommonParams(MetaDataHolder.getMetaData())
        val map = HashMap<String, String>()
        map["bp_txn_id"] = transactionId
        request.setParams(map)
    }

    /**
     * Animates the bar width down to 0 over width times 100; for example, width 4 gives 400.
     */
    override fun startProgressAnimation() {
        val alphaHolder: AlphaHolder = this.target as AlphaHolder
        val barWidth: Float = (alphaHolder.view as ProgressBar).getBarWidth()
        alphaHolder.setFloatValues(barWidth, 0.0f)
        alphaHolder.setDuration((barWidth * 100.0f).toLong())
    }

    /**
     * Type 3 creates an update presenter tied to the home activity's lifecycle. Any other type
     * returns the create transaction activity's presenter through its static accessor.
     */
    override fun getValue(): Any? {
        return when (this.type) {
            3 -> (this.target as ActivityHome).let { AppUpdatePresenter(it.lifecycle, it) }
            else -> ActivityCreateTransaction.getPresenter(this.target as ActivityCreateTransaction)
        }
    }


    override fun isNetworkConnected(): Boolean {
        return (this.target as INetworkDetails).isNetworkConnected
    }

    /**
     * Only the length is checked, not the characters, so "12ab" enables the button and "12345"
     * disables it.
     */
    override fun onTextChanged(str: String) {
        val button: View = this.target as Button
        // Only a 4 or 6 digit code enables the button.
        if (str.length != 4 && str.length != 6) {
            button.isEnabled = false
        } else {
            button.isEnabled = true
        }
    }

    /**
     * Only true acts; false leaves the pending flag set. A true value either counts as a device
     * credential press, or ends with error 13 and the negative button text, or a default message
     * when that text is null, and then cancels with 2. The pending flag is cleared after either
     * path.
     */
    override fun onChanged(value: Any?) {
        val fragment = this.target as BiometricFragment
        val shown = value as Boolean
        if (shown) {
            if (fragment.isManagingDeviceCredentialButton()) {
                fragment.onDeviceCredentialButtonPressed()
            } else {
                val message: CharSequence? = fragment.mViewModel.negativeButtonText
                fragment.sendErrorAndDismiss(13, message ?: fragment.getString(R.string.default_error_msg))
                fragment.cancelAuthentication(2)
            }
            fragment.mViewModel.setNegativeButtonPressPending(false)
        }
    }

    /**
     * Type 6 uses SendMoneyPresenter and every other type uses SendMoneyPresenter2's static
     * handler. Both force-unwrap the error and the message.
     */
    override fun onError(apiError: ApiError?, message: String?) {
        when (this.type) {
            6 -> (this.target as SendMoneyPresenter).handleApiError(apiError!!, message!!)
            else -> SendMoneyPresenter2.handleError(
                this.target as SendMoneyPresenter2,
                apiError!!,
                message!!
            )
        }
    }
}
