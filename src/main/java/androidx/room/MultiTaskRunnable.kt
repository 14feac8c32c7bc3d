/*
 * Runs one deferred action chosen by caseId on an untyped target, casting it to the type each
 * branch needs. Most branches forward one call to a presenter, view or library object. Branch 2
 * reads a delegate worker's class name from the input data, creates the delegate, and looks up its
 * work spec. It then starts constraint tracking and either starts the delegate or completes the
 * outer future with failure or retry. Branch 10 clears three event tables.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER")

package androidx.room

import android.view.View
import app.agent.AgentFailureListener as AlertsErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.constraints.listen
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app2.R
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.ListenableFuture
import app.analytics.EventRepository as EventDatabase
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
	override fun run() {
		when (caseId) {
			0 -> {
				androidx.compose.foundation.o1_2.e(target)
				throw NullPointerException()
			}
			// R8's c_2.c: DelayMetCommandHandler's other lambda, startWork, is posted elsewhere
			// (app/callbacks2/DispatchingRunnable kind 2), so this one is stopWork.
			1 -> (target as androidx.work.impl.background.systemalarm.DelayMetCommandHandler).stopWork()
			2 -> {
				val worker = target as ConstraintTrackingWorker
				// Nothing to do once the future has been cancelled.
				if (!worker.future.isCancelled) {
					// The delegate's class name is read from input data under this fixed key, and
					// a value of any other type becomes null through the safe cast.
					val value = worker.inputData.keyValueMap["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
					val className = value as? String
					androidx.work.Logger.get()
					// A missing, non-string or empty class name ends the work with the same failure
					// result as a missing delegate or work spec.
					if (className != null && className.length != 0) {
						// The factory receives the outer worker's own context and parameters, so
						// the delegate is created with the same id and input data.
						worker.delegate = worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, className, worker.workerParameters)
						if (worker.delegate == null) {
							worker.future.set(androidx.work.ListenableWorker.Result.failure())
						} else {
							val workManagerImpl = androidx.work.impl.WorkManagerImpl.getInstance(worker.applicationContext)
							val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
							val id = worker.id.toString()
							// The spec is looked up by this worker's id string, and a missing row
							// ends the work with failure.
							val workSpec = workSpecDao.getWorkSpec(id)
							if (workSpec == null) {
								worker.future.set(androidx.work.ListenableWorker.Result.failure())
							} else {
								val trackers = workManagerImpl.trackers
								val constraintsTracker = androidx.work.impl.constraints.WorkConstraintsTracker(trackers)
								val dispatcher = workManagerImpl.workTaskExecutor.taskCoroutineDispatcher
								// listen receives the worker as the receiver of constraint
								// changes. The returned job is passed with id 2 to a listener that
								// runs synchronously when the outer future completes.
								val job = constraintsTracker.listen(workSpec, dispatcher, worker)
								worker.future.addListener(androidx.compose.material.ripple.q_2(job, 2), androidx.work.impl.utils.SynchronousExecutor())
								// The delegate starts only when constraintsTracker.areAllConstraintsMet(workSpec)
								// holds. Otherwise the future completes with the retry result and
								// startWork is never called.
								if (constraintsTracker.areAllConstraintsMet(workSpec)) {
									try {
										val delegate = worker.delegate!!
										val future: ListenableFuture<androidx.work.ListenableWorker.Result> = delegate.startWork()
										// The delegate's future is passed with the worker to
										// m4.a_2, which runs on the worker's background executor
										// when that future completes.
										future.addListener(m4.a_2(worker, future, 0), worker.backgroundExecutor)
									} catch (e: Throwable) {
										// If startWork throws, the work ends with retry when
										// areConstraintsUnmet is set and with failure otherwise.
										// That flag is read under worker.lock.
										synchronized(worker.lock) {
											if (worker.areConstraintsUnmet) {
												worker.future.set(androidx.work.ListenableWorker.Result.retry())
											} else {
												worker.future.set(androidx.work.ListenableWorker.Result.failure())
											}
										}
									}
								} else {
									worker.future.set(androidx.work.ListenableWorker.Result.retry())
								}
							}
						}
					} else {
						worker.future.set(androidx.work.ListenableWorker.Result.failure())
					}
				}
			}
			3 -> {
				val fragment = (target as VerifyOtpPresenter).view as FragmentVerifyOtp
				fragment.hideLoader()
				// Hides the loader before showing the generic error text from the application's
				// resources; the two boolean flags are passed through unchanged.
				fragment.showMessage(DorvaVoApplication.instance.resources.getString(R.string.something_went_wrong), true, true)
			}
			4 -> (target as OrderQrErrorCallback).presenter.showRetryError()
			5 -> (target as RequestView).hideLoader()
			6 -> (target as PaymentModeDialog).confirmSelection()
			7 -> {
				val presenter = target as TransactionStatusPresenter
				// transactionId must already be set, because a null id throws NullPointerException
				// before any fetch starts.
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
					// All rows of the three event tables are deleted, since the where clause is
					// null, and then the database is closed. Any exception goes to m_2.f, and the
					// deletes after a failing one are skipped along with the close.
					val writableDatabase: SQLiteDatabase = store.database.writableDatabase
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
				(target as PipController).collapseImage.visibility = View.GONE
			}
		}
	}
}
