package androidx.room

import app.agent.AgentFailureListener as AlertsErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app2.R
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.ListenableFuture
import app.analytics.EventStore2 as EventDatabase
import app.geo.OrderQrErrorCallback
import `in`.juspay.hypersdk.analytics.LogPusher
import `in`.juspay.hypersdk.core.DuiInterface
import kotlin.jvm.internal.Ref
import app.callbacks3.VerifyOtpPresenter
import org.json.JSONObject
import app.dialogs2.PaymentModeDialog
import app.video.VideoContainer as PipController
import app.state.UpiPluginBridge.Companion as TransactionSync
import app.views.RequestView

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class a_2(@JvmField val target: Any?, @JvmField val caseId: Int) : java.lang.Runnable {
	/**
	 * The cast in each branch must match the target posted with that caseId, or run throws
	 * ClassCastException.
	 */
	override fun run() {
		when (caseId) {
			0 -> {
				androidx.compose.foundation.o1_2.e(target)
				throw NullPointerException()
			}
			1 -> androidx.work.impl.background.systemalarm.c_2.c(target as androidx.work.impl.background.systemalarm.c_2)
			2 -> {
				val worker = target as ConstraintTrackingWorker
				// Nothing to do once the future has been cancelled.
				if (worker.future.a !is k4.a_2.b) {
					val value = worker.inputData.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
					val className = value as? String
					androidx.work.p_2.a()
					// A missing, non-string or empty class name ends the work with the same a_3
					// result as a missing delegate or work spec.
					if (className != null && className.length != 0) {
						worker.delegate = worker.workerFactory.a(worker.applicationContext, className, worker.a)
						if (worker.delegate == null) {
							worker.future.j(androidx.work.o_2.a_2.a_3())
						} else {
							val workManagerImpl = androidx.work.impl.o0_2.e(worker.applicationContext)
							val workSpecDao = workManagerImpl.c.f()
							val id = worker.id.toString()
							val workSpec = workSpecDao.j(id)
							if (workSpec == null) {
								worker.future.j(androidx.work.o_2.a_2.a_3())
							} else {
								val trackers = workManagerImpl.j
								val constraintsTracker = androidx.work.impl.constraints.e_2(trackers)
								val dispatcher = workManagerImpl.d.b()
								val job = androidx.work.impl.constraints.h_2.a(constraintsTracker, workSpec, dispatcher, worker)
								worker.future.b(androidx.compose.material.ripple.q_2(job, 2), j4.w_2())
								// The delegate starts only when constraintsTracker.a(workSpec)
								// holds. Otherwise the future completes with the b result and
								// startWork is never called.
								if (constraintsTracker.a(workSpec)) {
									try {
										val delegate = worker.delegate!!
										val future: ListenableFuture<androidx.work.o_2.a_2> = delegate.startWork()
										future.b(m4.a_2(worker, future, 0), worker.backgroundExecutor)
									} catch (e: Throwable) {
										synchronized(worker.b_4) {
											if (worker.c) {
												worker.future.j(androidx.work.o_2.a_2.b())
											} else {
												worker.future.j(androidx.work.o_2.a_2.a_3())
											}
										}
									}
								} else {
									worker.future.j(androidx.work.o_2.a_2.b())
								}
							}
						}
					} else {
						worker.future.j(androidx.work.o_2.a_2.a_3())
					}
				}
			}
			3 -> {
				val fragment = (target as VerifyOtpPresenter).view as FragmentVerifyOtp
				fragment.hideLoader()
				fragment.showMessage(DorvaVoApplication.instance.resources.getString(2132018548), true, true)
			}
			4 -> (target as OrderQrErrorCallback).presenter.showRetryError()
			5 -> (target as RequestView).hideLoader()
			6 -> (target as PaymentModeDialog).confirmSelection()
			7 -> {
				val presenter = target as TransactionStatusPresenter
				presenter.fetchTransactionStatus(presenter.transactionId!!, true, true)
			}
			8 -> {
				val view = (target as AlertsErrorHandler).presenter.view
				val message = DorvaVoApplication.instance.getString(R.string.oops_something_went_wrong_retry)
				(view as FragmentListAlerts).showLoader(message, "error_view_with_back_with_retry")
			}
			9 -> {
				// element is read when the task runs, not when it was posted. A null value is
				// passed on as an empty string.
				val dbTimestamp = target as Ref.ObjectRef<*>
				TransactionSync.searchPresenter.loadByTimestamp(dbTimestamp.element as String? ?: "")
			}
			10 -> {
				val store = target as EventDatabase
				try {
					val writableDatabase: SQLiteDatabase = store.database.writableDatabase
					// The three tables are cleared in this order. A failure skips the remaining
					// deletes and the close, and goes to m_2.f instead of propagating.
					writableDatabase.delete("PAYMENT_EVENT", null, null)
					writableDatabase.delete("USER_EVENT", null, null)
					writableDatabase.delete("USER_EXCEPTION", null, null)
					writableDatabase.close()
				} catch (e: Exception) {
					androidx.activity.m_2.f(e)
				}
			}
			11 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
			12 -> LogPusher.h(target as JSONObject)
			13 -> DuiInterface.e(target as DuiInterface)
			else -> {
				(target as PipController).collapseImage.visibility = 8
			}
		}
	}
}
