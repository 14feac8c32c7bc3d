/*
 * Checks a referral code with the server and passes the verdict to a ReferralView. On either
 * outcome the view's loading indicator is hidden before the result is delivered. A request error
 * becomes a false result with a generic localized message, and the subscription is tied to the
 * lifecycle owner.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import androidx.lifecycle.LifecycleOwner

import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.network.ApiManager
import api.response.ApiResponse

import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * [referralView] will be notified with the api result
 */
class ReferralPresenter(lifecycleOwner: LifecycleOwner, private val referralView: ReferralView) : BasePresenter(lifecycleOwner) {
    fun checkReferralCode(referralCode: String) {
        ApiManager.checkReferralCode(referralCode)
            .ioToMain()
            .subscribeWith(ConsumerSingleObserver<ApiResponse<String>>({
                referralView.hideLoading()
                // toString on a null message gives the text "null", so the view always receives a
                // non-null string.
                referralView.referralResult(it.isSuccess, it.message.toString())
            }, {
                referralView.hideLoading()
                DorvaVoApplication.context.resources.getString(R.string.something_went_wrong).let { message ->
                    referralView.referralResult(false, message)
                }
            })).also { it.attachLifecycle(lifeCycleOwner) }
    }
    companion object {
        /**
         * Casts function1 to a function taking Any? without checking its parameter type, then
         * calls it with value and returns the result.
         */
        fun acceptReferralLambda(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
        /**
         * Like acceptReferralLambda, but action is already typed, so no cast is needed.
         */
        @JvmStatic fun invokeSecondLambda(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}
