/*
 * Collects an optional referral code during onboarding and logs analytics for page load and skip.
 * A typed code goes to the presenter only when the network is available, with a loading message
 * shown while it is checked. The presenter answers through referralResult: a valid code routes
 * home, and an invalid one shows its message under the field in red. Skip also routes home.
 * Routing picks the v2 router or a static v1 callback depending on app type, then closes the
 * task's activities.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.presenters.ReferralPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.ReferralView
import com.dorvavo.app2.databinding.ActivityReferralBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.UiUtils

class ReferralActivity : BaseActivity(), ReferralView {

    private val binding: ActivityReferralBinding by lazy {
        ActivityReferralBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily, so it is created on the first Continue tap that passes the network check.
     */
    private val referralPresenter: ReferralPresenter by lazy {
        ReferralPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsManager.recordEventWithParams(
            "referral",
            mapOf(
                "marketing_event" to "yes",
                "RnE_referral_code_page_load" to "loaded"
            )
        )

        with(UiUtils) {
            binding.btnContinue.setClickDelayListener {
                // When offline the tap is ignored, so no loader appears and the presenter is not
                // called. An empty field is still sent, as an empty string.
                if (isNetworkAvailable) {
                    val referralCode: String = binding.etMobileNumber.text.toString()
                    showLoading(resources.getString(R.string.verifiying_referral_code))
                    referralPresenter.checkReferralCode(referralCode)
                }
            }
        }

        binding.btnSkip.setOnClickListener {
            AnalyticsManager.recordEventWithParams(
                "referral",
                mapOf(
                    "marketing_event" to "yes",
                    "RnE_referral_code_page_click" to "click"
                )
            )

            openHome()
        }
    }

    /**
     * The message is only used when the code is invalid.
     */
    override fun referralResult(valid: Boolean, message: String) {
        if (valid) openHome()
        else showReferError(message)
    }

    /**
     * Shows the message and tints both the hint and the underline red to mark the field as
     * invalid.
     */
    private fun showReferError(message: String) {
        binding.apply {
            referError.apply {
                show()
                text = message
            }
            mobileTextLayout.setHintTextColor(ColorStateList.valueOf(Color.RED))
            etMobileNumber.backgroundTintList = ColorStateList.valueOf(Color.RED)
        }
    }

    private fun hideReferError() {
        binding.apply {
            referError.hide()
            mobileTextLayout.setHintTextColor(ColorStateList.valueOf(Color.parseColor("#8d8b97")))
            etMobileNumber.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#8d8b97"))
        }
    }

    private fun openHome() {
        // Only the exact value "v2" uses the router from the base activity. Any other value goes
        // through the static v1 callback, and the safe call skips routing if that callback is
        // unset.
        if (AppInfoManager.appType == "v2") {
            screenRouter.openHome(true)
        } else {
            // For v1
            ScreenRouter.v1RoutingCallback?.openHomeV1(this, null)
        }
        // Runs in both branches so the onboarding activities in this task are finished and Back
        // cannot return to them.
        finishAffinity()
    }
}
