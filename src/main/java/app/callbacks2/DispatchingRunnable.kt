/*
 * A single Runnable whose run method picks one of eleven actions by type and casts target to
 * whatever that action works on. The actions are biometric failure, view hiding, work start,
 * loader hiding, a Kotlin function call, device details and a startup trace metric, among others,
 * with a locked event flush as the default. Branches share no state, and the type fixed at
 * construction decides what every run does.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import android.view.View

import androidx.biometric.BiometricFragment
import androidx.fragment.app.FragmentTransition
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler

import com.dorvavo.app.helperPackages.utils.UtilityManager
import com.dorvavo.app2.appUseCases.v2.activity.MerchantProfileActivity
import model.DeviceInfo
import com.cashfree.pg.network.k_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric

import `in`.juspay.hypersdk.core.DuiInterface

import java.util.ArrayList

import app.geo.OrderStatusPresenter
import app.insights.EventStore

/**
 * Runs the action selected by [type] on [target].
 */
class DispatchingRunnable(val target: Any, val type: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.type) {
            0 -> {
                // The view model creates the authentication callback once and reuses it on later
                // runs.
                (this.target as BiometricFragment).mViewModel.clientCallback.onAuthenticationFailed()
            }
            // Sets every view in the list to INVISIBLE, which hides it but keeps its layout space.
            1 -> FragmentTransition.setViewVisibility(this.target as ArrayList<View>, View.INVISIBLE)
            2 -> (this.target as DelayMetCommandHandler).startWork()
            3 -> (this.target as OrderStatusPresenter).view.hideLoader()
            // The target must be a one-argument Kotlin function; UtilityManager decides how to
            // invoke it.
            4 -> UtilityManager.runCallback(this.target as Function1<Any?, Unit>)
            5 -> (this.target as MerchantProfileActivity).hideLoading()
            6 -> DeviceInfo.fillDeviceDetails(this.target as DeviceInfo)
            7 -> k_2.a(this.target as k_2)
            8 -> {
                val appStartTrace: AppStartTrace = this.target as AppStartTrace
                // p is set straight away inside the branch, so only the first run with p null
                // builds and records the metric, and later runs do nothing.
                if (appStartTrace.p == null) {
                    appStartTrace.p = Timer()
                    TraceMetric.d0().also {
                        it.D("_experiment_preDrawFoQ")
                        it.B(appStartTrace.b().a)
                        it.C(appStartTrace.b().b(appStartTrace.p!!))

                        val traceMetric: TraceMetric = it.q()
                        val builder: TraceMetric.Builder = appStartTrace.e
                        builder.y(traceMetric)

                        appStartTrace.d(builder)
                    }
                }
            }
            9 -> DuiInterface.j(this.target as DuiInterface)

            else -> {
                val event = this.target as EventStore
                // The flush runs while holding the store's lock. The finally releases the lock
                // even when the flush throws, and the exception is printed but not rethrown.
                val lock = event.lock
                lock.lock()
                try {
                    event.flushStoredEvents()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    lock.unlock()
                }
            }
        }
    }

}
