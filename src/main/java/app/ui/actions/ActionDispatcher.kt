/*
 * Implements many single-method listener interfaces in one class, so each callback casts target to
 * the type that callback expects. A target of another type throws ClassCastException when that
 * callback runs. Only getValue branches on kind: 3, 4 and 7 select a transaction presenter, an OTP
 * countdown timer and a view lookup, and every other kind returns the loader layout of a
 * BaseLoaderActivity. The other methods forward to home banner paging, navigation home, camera
 * results, send-money results, settlement support info, app-update listener cleanup and fade-in
 * animator setup.
 */
package app.ui.actions

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ValueFactory
import androidx.lifecycle.Observer
import api.callback.ApiResultCallback
import api.callback.ResultCallback
import api.response.ApiResponse
import app.dialogs2.OtpDialog
import io.reactivex.functions.Consumer
import inappupdate.AppUpdateHelper
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.garroro.fragments.FragmentBusinessDetails
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.camera.BPCameraActivity
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.otaliastudios.cameraview.FileCallback
import java.io.File
import app.dispatch3.ActionCallback
import app.dispatch3.IndexListener

/**
 * Shared callback object: each listener method works on [target], and [kind] selects
 * which value [getValue] creates.
 */
class ActionDispatcher(
  private val target: Any?,
  private val kind: Int,
) : Observer<Any?>,
  Consumer<Any>,
  LoaderView.BackButtonListener,
  IndexListener,
  ApiResultCallback<Any>,
  ResultCallback<Any?>,
  ValueFactory<Any?>,
  ActionCallback,
  AnimatorSetup,
  FileCallback {
  override fun getValue(): Any? {
    return when (kind) {
      3 -> ActivityTransactionDetail.createPresenter(target as ActivityTransactionDetail)
      4 -> OtpDialog.OtpCountDownTimer(target as OtpDialog)
      7 -> (target as ActivityFilterTxnsNStlmts).findViewById<View>(com.dorvavo.app.R.id.cv_txn_setlm)
      else -> BaseLoaderActivity.loaderLayoutOf(target as BaseLoaderActivity)
    }
  }

  /**
   * t must be an Int page index; the banner pager scrolls to it with animation.
   */
  override fun accept(t: Any?) {
    (target as FragmentHome).bannerPager.setCurrentItem(t as Int, true)
  }

  /**
   * A back press goes to the home screen through the fragment's host activity.
   */
  override fun onBackPressed2() {
    val fragment: Fragment = target as FragmentBusinessDetails
    AppRouter.openHome(fragment.getActivity(), null)
  }

  /**
   * A null file counts as a failed capture.
   */
  override fun onFileReady(file: File?) {
    val activity = target as BPCameraActivity
    if (file != null) {
      activity.cameraImageSuccess(file)
    } else {
      activity.cameraFailed()
    }
  }

  /**
   * result is cast to ApiResponse, so a null result throws.
   */
  override fun onResult(result: Any?) {
    SendMoneyPresenter.handleTransactionResult(target as SendMoneyPresenter, result as ApiResponse<*>)
  }

  /**
   * value is cast as a nullable String, so a null update still reaches showSupportInfo.
   */
  override fun onChanged(value: Any?) {
    (target as ActivitySettlementSetting).showSupportInfo(value as String?)
  }

  /**
   * Stops listening for install states before removing the helper from the host activity's
   * lifecycle. value must be that activity.
   */
  override fun execute(value: Any?) {
    val helper = target as AppUpdateHelper
    val activity = value as ComponentActivity
    // A null appUpdateManager skips unregistering, but the lifecycle observer is still removed.
    helper.appUpdateManager?.unregisterListener(helper)
    activity.lifecycle.removeObserver(helper)
  }

  override fun configureAnimator() {
    val animator = target as AlphaHolder
    val view = animator.view
    // A hidden view starts the fade from fully transparent
    if (view.visibility != View.VISIBLE) {
      view.alpha = 0.0f
    }
    val alpha = view.alpha
    animator.setFloatValues(alpha, 1.0f)
    // Duration scales with the remaining fade: from alpha 0 it is 200, from 0.25 it is 150, and an
    // already opaque view gets 0.
    animator.setDuration(((1.0f - alpha) * 200.0f).toLong())
  }
}
