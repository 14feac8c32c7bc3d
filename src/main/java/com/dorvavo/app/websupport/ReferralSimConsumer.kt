/*
 * Routes one consumed value by opcode, in the same way as PresenterCallbackConsumer. Opcodes 0 and
 * 1 call handler directly, 2 and 3 pass it to the profile and referral presenter helpers, and any
 * other value goes to SimBindingManager.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.ReferralPresenter
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import reactive.ValueConsumer

class ReferralSimConsumer(
    val opcode: Int,
    val handler: (Any?) -> Unit
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (opcode) {
            0 -> handler.invoke(value)
            1 -> handler.invoke(value)
            2 -> HomeFragmentPresenter.acceptProfileLambda(value, handler)
            3 -> ReferralPresenter.acceptReferralLambda(value, handler)
            else -> SimBindingManager.acceptSimBindingLambda(value, handler)
        }
    }
}
