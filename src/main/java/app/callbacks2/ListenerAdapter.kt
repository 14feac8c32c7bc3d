package app.callbacks2

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.activity.e0_2
import androidx.biometric.BiometricFragment
import androidx.biometric.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.a0_2
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.utils.PagingState
import com.dorvavo.app2.helperPackages.location.LocationRequestManager.LocationRequestManager
import app.dialogs2.OtpDialog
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
import api.response.ApiResponse2 as ApiResponse
import api.response.ApiError2 as ApiError
import review.InAppReview
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.api.network.request.INetworkDetails as h_2
import com.google.android.gms.tasks.OnFailureListener

/**
 * As in the other adapter, kind matters only in onFailure and n. Everywhere else the single cast
 * of target decides the callback.
 */
class ListenerAdapter(val target: Any?, val kind: Int) : a0_2<Any?>, AnimatorSetup, LoaderView.RetryListener,
    ErrorListener, ActionCallback, IndexListener, ResponseListener, SettlementSetupListener,
    LoaderView.BackButtonListener, h_2, OnFailureListener {

    override fun onSettlementSetup() {
        ActivitySettlementSetting.changeSettlementSetting2(target as ActivitySettlementSetting)
    }

    override fun onFailure(e: Exception) {
        // Kind 0 drops the exception; other kinds pass it on so the location request can retry.
        when (kind) {
            0 -> (target as InAppReview).onFailed()
            else -> LocationRequestManager.retryOnFailure(target as LocationRequestManager, e)
        }
    }

    override fun execute(data: Any?) {
        val dialog: Dialog = target as OtpDialog
        val window = data as Window
        // Full width, wrapped height, anchored to bottom centre
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = -1
        attributes.height = -2
        attributes.gravity = 81
        window.setGravity(81)
        val context = dialog.context
        window.setBackgroundDrawable(ThemeResources.DrawableLoader.getDrawable(context, 2131232194))
        // The modified LayoutParams are written back last; edits to the fetched object take effect
        // only once reassigned.
        window.attributes = attributes
    }

    override fun configureAnimator() {
        val animator: ValueAnimator = target as AlphaHolder
        animator.setFloatValues(1.0f, 0.0f)
        animator.setDuration(800L)
    }

    override fun onRetry() {
        (target as FragmentHome).presenter.initData()
    }

    override fun getValue(): Any? {
        return ActivityTransactionDetail.provideDetailValue(target as ActivityTransactionDetail)
    }

    override fun onResult(data: Any?) {
        SendMoneyPresenter.handlePaymentModes(target as SendMoneyPresenter, data as ApiResponse<*>?)
    }

    override fun isNetworkConnected(): Boolean {
        return (target as INetworkDetails).isNetworkConnected()
    }

    override fun onError(error: ApiError?, tag: String?) {
        (target as PspPresenter).runOrDefer(ShowErrorTask(target, error, tag))
    }

    override fun onBackPressed2() {
        val fragment: Fragment = target as FragmentPendingSettlements
        val activity = fragment.activity
        // The back press is serialized on the CallbackLock class monitor. A detached fragment has
        // a null activity, and nothing happens.
        synchronized(CallbackLock::class.java) {
            activity?.onBackPressed()
        }
    }

    override fun n(data: Any?) {
        when (kind) {
            0 -> {
                val fragment: BiometricFragment = target as BiometricFragment
                // A null result returns before the final Q.c(null) call.
                val result = data as IntTextPair?
                if (result == null) {
                    return
                }
                var errCode = result.code
                // Codes outside the known set are reported as 8
                when (errCode) {
                    1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {}
                    else -> errCode = 8
                }
                val context = fragment.context
                val sdkInt = Build.VERSION.SDK_INT
                // The keyguard is consulted only below API 29, for codes 7 or 9, and with a
                // context. Otherwise kgm stays null and the error path runs.
                val kgm = (if (sdkInt < 29 && (errCode == 7 || errCode == 9) && context != null) {
                    KeyguardUtils.getKeyguardManager(context)
                } else null)
                // When the device is secure and the check on Q.b() passes, T() runs instead of any
                // error reporting.
                if (kgm != null && KeyguardUtils.isDeviceSecure(kgm) && androidx.biometric.c_2.a(fragment.Q.b())) {
                    fragment.T()
                } else {
                    var errString: CharSequence? = result.message
                    // When S() is true, a missing message is filled from e0_2.O. When it is false,
                    // a default text with the code appended is used, e.g. code 12 gives
                    // default_error_msg plus " 12".
                    if (fragment.S()) {
                        if (errString == null) {
                            errString = e0_2.O(errCode, fragment.context)
                        }
                        // Code 5 is reported only when Q.i is 0 or 3, but the fragment is always
                        // dismissed.
                        if (errCode == 5) {
                            when (fragment.Q.i) {
                                0, 3 -> fragment.V(errCode, errString)
                            }
                            fragment.dismiss()
                        } else {
                            // Once u is set, later errors go straight to U. Because u is set after
                            // every non-5 error here, the delayed path runs at most once until u
                            // is reset.
                            if (fragment.Q.u) {
                                fragment.U(errCode, errString)
                            } else {
                                fragment.W(errString)
                                val handler = fragment.X
                                val task = DelayedErrorTask(fragment, errCode, errString)
                                val errorContext = fragment.context
                                // On API 28, a model whose name starts with a listed prefix waits
                                // 0 ms. Every other case, including a null context, waits 2000 ms.
                                var delay = 2000L
                                // On API 28, models listed in hide_fingerprint_instantly_prefixes get no delay
                                if (errorContext != null) {
                                    val model = Build.MODEL
                                    if (sdkInt == 28 && model != null) {
                                        val prefixes = errorContext.resources
                                            .getStringArray(R.array.hide_fingerprint_instantly_prefixes)
                                        for (prefix in prefixes) {
                                            if (model.startsWith(prefix)) {
                                                delay = 0L
                                                break
                                            }
                                        }
                                    }
                                }
                                handler.postDelayed(task, delay)
                            }
                            fragment.Q.u = true
                        }
                    } else {
                        fragment.U(errCode, errString ?: fragment.getString(R.string.default_error_msg) + " " + errCode)
                    }
                }
                // This runs after every non-null result, whichever branch was taken.
                fragment.Q.c(null)
            }
            else -> ActivityFilterTxnsNStlmts.applyUpiData(target as ActivityFilterTxnsNStlmts, data as PagingState?)
        }
    }
}
