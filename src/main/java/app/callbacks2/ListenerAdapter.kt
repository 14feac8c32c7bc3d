/*
 * Forwards listener callbacks from review, location, OTP dialog, animation, payment, settlement
 * and biometric flows to one target chosen at construction. Most overrides call into the target.
 * The window hook and the animator hook instead configure the passed window or the target animator
 * themselves. The target is nullable, but every override casts it to a non-null type, so a null
 * target throws on the first callback instead of being ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.activity.e0_2
import androidx.biometric.BiometricFragment
import androidx.biometric.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.utils.PagingState
import com.dorvavo.app2.helperPackages.location.LocationRequestManager.LocationRequestManager
import app.dialogs2.OtpDialog
import app.model.settlement.TotalList
import app.lifecycle.ThemeResources
import app.ui.actions.AlphaHolder
import app.ui.actions.AnimatorSetup
import app.paymentstatus.PspPresenter
import app.paymentstatus.ShowErrorTask
import app.settlement.SettlementSetupListener
import app.dispatch3.ActionCallback
import app.callbacks.CallbackLock
import app.dispatch3.IndexListener
import api.callback.ErrorListener
import listeners.ResponseListener
import api.response.ApiResponse
import api.response.ApiError
import review.InAppReview
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.google.android.gms.tasks.OnFailureListener

/**
 * As in the other adapter, kind matters only in onFailure and onChanged. Everywhere else the single cast
 * of target decides the callback.
 */
class ListenerAdapter(val target: Any?, val kind: Int) : Observer<Any?>, AnimatorSetup, LoaderView.RetryListener,
    ErrorListener, ActionCallback, IndexListener, ResponseListener, SettlementSetupListener,
    LoaderView.BackButtonListener, INetworkDetails, OnFailureListener {

    override fun onSettlementSetup() {
        (target as ActivitySettlementSetting).changeSettlementSetting2()
    }

    /**
     * Kind 0 tells the in-app review target that it failed and drops the exception. Any other kind
     * passes the location manager and the exception to retryOnFailure.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> (target as InAppReview).onFailed()
            else -> LocationRequestManager.retryOnFailure(target as LocationRequestManager, e)
        }
    }

    override fun execute(data: Any?) {
        // The window to style arrives as data. The dialog only supplies the context used to load
        // the background drawable.
        val dialog: Dialog = target as OtpDialog
        val window = data as Window
        // Full width, wrapped height, anchored to bottom centre
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Gravity is also set directly on the window. Assigning attributes at the end pushes the
        // width, height and gravity to the window after the background is set.
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val context = dialog.context
        window.setBackgroundDrawable(ThemeResources.DrawableLoader.getDrawable(context, R.drawable.payment_method_send_money_bg))
        window.attributes = attributes
    }

    override fun configureAnimator() {
        // The target is itself the animator: 1.0 to 0.0 gives a fade from opaque to transparent
        // over 800 ms. Starting it is left to the caller.
        val animator: ValueAnimator = target as AlphaHolder
        animator.setFloatValues(1.0f, 0.0f)
        animator.setDuration(800L)
    }

    override fun onRetry() {
        (target as FragmentHome).presenter.initData()
    }

    override fun getValue(): Any? {
        // Every call builds a new TransactionStatusPresenter bound to the activity's lifecycle, so
        // no instance is shared between calls.
        return TransactionStatusPresenter((target as ActivityTransactionDetail).lifecycle, target)
    }

    override fun onResult(data: Any?) {
        // data must be a non-null ApiResponse; a null fails the cast before the static helper
        // runs.
        SendMoneyPresenter.handlePaymentModes(target as SendMoneyPresenter, data as ApiResponse<*>)
    }

    override fun isNetworkConnected(): Boolean {
        return (target as INetworkDetails).isNetworkConnected()
    }

    /**
     * Like kind 4 of CallbackAdapter.onResult, the work goes through runOrDefer as a task instead
     * of a direct call.
     */
    override fun onError(error: ApiError?, tag: String?) {
        (target as PspPresenter).runOrDefer(ShowErrorTask(target, error, tag))
    }

    override fun onBackPressed2() {
        val fragment: Fragment = target as FragmentPendingSettlements
        // activity is null once the fragment is detached, and then nothing happens.
        val activity = fragment.activity
        // The back press runs while holding the monitor of CallbackLock's class object, so it
        // cannot overlap other code synchronised on that class.
        synchronized(CallbackLock::class.java) {
            activity?.onBackPressed()
        }
    }

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val fragment: BiometricFragment = target as BiometricFragment
                // For kind 0, null is skipped because clearing the error below sets the observed
                // value to null and can notify this observer again.
                val result = data as IntTextPair?
                if (result == null) {
                    return
                }
                // The error code and message reach the fragment first; the stored error is cleared
                // only afterwards. Other kinds give the paging state to the filter activity.
                fragment.onAuthenticationError(result.code, result.message)
                fragment.mViewModel.setAuthenticationError(null)
            }
            else -> (target as ActivityFilterTxnsNStlmts).applyUpiData(data as PagingState<TotalList<Any?>>)
        }
    }
}
