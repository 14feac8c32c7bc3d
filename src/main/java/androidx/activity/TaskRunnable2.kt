/*
 * Runs one of several no-argument actions on a stored target, chosen by actionId when run()
 * executes. Each branch casts target to the type its action needs, so a mismatched id and target
 * throw a ClassCastException. No branch exists for id 1, so that id falls through to the
 * LogSessioniserExp call, as does every id above 11. The branches handle back presses, write a
 * profile off the calling thread, stop delayed work, and update loaders and messages. Others
 * register an SMS receiver, set dialog text, or record a first-draw trace once.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import b8.AgentView
import app.callbacks3.OtpRequestPresenter
import app.geo.OrderStatusPresenter
import app.otp.SmsOtpRetriever
import lazy.LazyValue
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.websupport.WebSupportController
import com.cashfree.pg.ui.hidden.checkout.g_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import `in`.juspay.hypersdk.analytics.LogSessioniserExp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaskRunnable2(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val controller = target as ComponentActivity
                // Only the two messages matched exactly below are swallowed. The same exception
                // types with any other message are rethrown, and other exception types propagate.
                try {
                    // Runs the back handling through its public entry
                    controller.onBackPressed()
                } catch (e: IllegalStateException) {
                    // Back presses after the state was saved are ignored
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    // Back presses while the fragment host is gone are ignored
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }

            2 -> {
                val context = target as Context
                // Core size 0, one thread and zero keep-alive mean the profile is written on a
                // single worker, which ends once idle.
                val threadPoolExecutor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                // run() returns right away, and the profile write happens later on the executor's
                // thread with the captured context.
                threadPoolExecutor.execute { androidx.profileinstaller.ProfileInstaller.writeProfile(context) }
            }

            3 -> {
                // R8's c_2.c: DelayMetCommandHandler's startWork is posted elsewhere
                // (app/callbacks2/DispatchingRunnable kind 2), so this lambda is stopWork.
                (target as androidx.work.impl.background.systemalarm.DelayMetCommandHandler).stopWork()
            }

            4 -> {
                val d1 = (target as OtpRequestPresenter).view as FragmentRequestOtp
                d1.hideLoader()
                // The text comes from the application context's resources, not the fragment's.
                val string = DorvaVoApplication.appContext.resources.getString(R.string.something_went_wrong_try_again)
                d1.showMessage(string, true, true)
            }

            5 -> {
                ((target as OrderStatusPresenter).view as FragmentOrderQrStatus).showLoader(null)
            }

            6 -> {
                (target as AgentView as FragmentListAlerts).hideLoader()
            }

            7 -> {
                (target as ActivityWebView).showLoader(true)
            }

            8 -> {
                val retriever = target as SmsOtpRetriever
                val i = Build.VERSION.SDK_INT
                val e: LazyValue<IntentFilter> = retriever.filterProvider
                val f: LazyValue<BroadcastReceiver> = retriever.receiverProvider
                // From TIRAMISU on, the RECEIVER_EXPORTED flag is passed. Both paths accept
                // broadcasts only from senders holding the given SEND permission.
                if (i >= Build.VERSION_CODES.TIRAMISU) {
                    retriever.activity.registerReceiver(f.get(), e.get(), "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED)
                } else {
                    retriever.activity.registerReceiver(f.get(), e.get(), "com.google.android.gms.auth.api.phone.permission.SEND", null)
                }
                // The flag is set only after registration returns, so a call that throws leaves it
                // false.
                retriever.isRegistered = true
            }

            9 -> {
                val controller = target as WebSupportController
                val dialog = controller.permissionDialog
                // Only the text is changed here, and the dialog is not shown.
                dialog.titleView.text = "Enable GPS"
                dialog.messageView.text = "Please enable gps service"
            }

            10 -> {
                (target as g_2).b.A.dismiss()
            }

            11 -> {
                val trace = target as AppStartTrace
                // The first draw is recorded only once
                if (trace.q == null) {
                    trace.c.javaClass
                    // Setting q here makes any later run skip this block, since the guard tests it
                    // for null.
                    trace.q = Timer()

                    val appStartTrace = TraceMetric.d0()
                    appStartTrace.D("_experiment_onDrawFoQ")
                    appStartTrace.B(trace.b().a)
                    appStartTrace.C(trace.b().b(trace.q))
                    val onDrawTrace = appStartTrace.q()
                    val e = trace.e

                    e.y(onDrawTrace)
                    if (trace.h != null) {
                        val onDrawCycleTrace = TraceMetric.d0()
                        onDrawCycleTrace.D("_experiment_procStart_to_classLoad")
                        onDrawCycleTrace.B(trace.b().a)
                        onDrawCycleTrace.C(trace.b().b(trace.a()))
                        e.y(onDrawCycleTrace.q())
                    }
                    // trace.v is stored as the string true or false under
                    // systemDeterminedForeground.
                    val systemDeterminedForeground = if (trace.v) {
                        "true"
                    } else {
                        "false"
                    }
                    e.s()
                    TraceMetric.O(e.b).put("systemDeterminedForeground", systemDeterminedForeground)
                    e.A(trace.t, "onDrawCount")
                    val perfSession = trace.r.a()
                    e.s()
                    TraceMetric.P(e.b, perfSession)
                    // e is handed to trace.d only after every call above has filled it.
                    trace.d(e)
                }
            }

            else -> {
                LogSessioniserExp.e(target as LogSessioniserExp)
            }
        }
    }
}
