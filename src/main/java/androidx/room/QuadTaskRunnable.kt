/*
 * Runs one deferred action chosen by caseId, casting first, second and third to the types that
 * branch needs. Argument order differs per branch: branch 1 passes the receiver last, and the
 * other branches pass it first.
 */
package androidx.room

import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.PerfMetric
import `in`.juspay.hypersdk.core.JuspayServices
import `in`.juspay.hypersdk.core.SdkTracker
import org.json.JSONObject

/** Runs one of several deferred actions with three arguments, selected by [caseId]. */
class c0_2(
	@JvmField val caseId: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?
) : java.lang.Runnable {
	override fun run() {
		when (caseId) {
			0 -> throw NullPointerException()
			1 -> WebSupportHandler.createMandate(first as JSONObject, second as JSONObject, third as WebSupportHandler)
			2 -> CashfreeCoreNativeVerificationActivity.A(first as CashfreeCoreNativeVerificationActivity, second as String?, third as String?)
			3 -> {
				val manager = first as TransportManager
				val metric = second as GaugeMetric
				val state = third as ApplicationProcessState
				// Creates a builder with PerfMetric.Q and calls s on it. It then passes the
				// builder's b field with the gauge metric to PerfMetric.L and gives the builder
				// and the process state to manager.g.
				val builder = PerfMetric.Q()
				builder.s()
				PerfMetric.L(builder.b, metric)
				manager.g(builder, state)
			}
			else -> JuspayServices.c(first as JuspayServices, second as JSONObject, third as SdkTracker)
		}
	}
}
