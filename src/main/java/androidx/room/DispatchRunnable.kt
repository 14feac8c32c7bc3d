/*
 * Runs one deferred action chosen by caseId, casting the untyped target to the type that action
 * needs. A mismatched target and caseId fails with ClassCastException only when the runnable runs.
 */
package androidx.room

import androidx.fragment.app.Fragment
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.websupport.WebSupportController
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.cashfree.pg.core.hidden.CFPaymentService
import app.callbacks3.DispatchRunnable as UiRunnable

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class a0_2(@JvmField val target: Any?, @JvmField val caseId: Int) : java.lang.Runnable {
	override fun run() {
		when (caseId) {
			0 -> throw NullPointerException()
			1 -> {
				val fragment: Fragment = target as FragmentRequestMoney
				// Throws NullPointerException if the fragment has no activity, so this must run
				// while the fragment is attached.
				fragment.activity!!.runOnUiThread(UiRunnable(fragment, 3))
			}
			2 -> (target as WebSupportController).switchLoader(false)
			3 -> CashfreeCoreNativeVerificationActivity.v(target as CashfreeCoreNativeVerificationActivity)
			else -> CFPaymentService.b(target as CFPaymentService)
		}
	}
}
