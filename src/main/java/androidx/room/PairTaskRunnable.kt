/*
 * Runs one deferred action chosen by caseId, casting target and argument to the types that branch
 * expects. Branch 1 fills a phone number into the OTP request screen.
 */
package androidx.room

import android.widget.TextView
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.cashfree.pg.core.api.channel.CFSubscriptionEventBus
import app.callbacks3.OtpRequestPresenter as RequestOtpPresenter

/** Runs one of several deferred actions on [target] with [argument], selected by [caseId]. */
class b0_2(@JvmField val target: Any?, @JvmField val argument: Any?, @JvmField val caseId: Int) : java.lang.Runnable {
	override fun run() {
		when (caseId) {
			0 -> throw NullPointerException()
			1 -> {
				val presenter = target as RequestOtpPresenter
				val number = argument as String?
				val fragment = presenter.view as FragmentRequestOtp
				// Skips the update when either view is missing, so a screen without bound views
				// ignores the number.
				if (fragment.phoneInput != null && fragment.continueButton != null) {
					fragment.recordEvent("login_mobile_autofill_clicked")
					fragment.phoneInput.setText(number)
					fragment.phoneNumber = number
					// Continue is enabled and fully opaque only for exactly ten characters, so
					// nine characters leave it disabled at alpha 128. A null number throws here.
					fragment.continueButton.setEnabled(number!!.length == 10)
					fragment.continueButton.getBackground().setAlpha(if (fragment.phoneNumber.length == 10) 255 else 128)
				}
			}
			2 -> ActivityCreateTransaction.showVisibleText(target as TextView, argument as String?)
			else -> CFSubscriptionEventBus.b(target as CFSubscriptionEventBus, argument as CFSubscriptionEventBus.CFSubscriptionEvents)
		}
	}
}
