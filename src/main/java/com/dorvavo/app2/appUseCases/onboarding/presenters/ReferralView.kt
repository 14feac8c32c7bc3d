package com.dorvavo.app2.appUseCases.onboarding.presenters

import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract

/**
 * Callback of ReferralPresenter: valid tells whether the code was accepted, message is the
 * server's text or a generic error.
 */
interface ReferralView : LoaderViewContract {
    fun referralResult(valid: Boolean, message: String)
}
