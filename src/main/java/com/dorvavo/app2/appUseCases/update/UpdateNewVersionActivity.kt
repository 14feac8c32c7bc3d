/*
 * Shows a full-screen prompt asking the user to update the app. onCreate inflates the layout and
 * wires the update button, which tries to open the Play Store listing and shows an error toast if
 * that fails. Analytics are logged both when the screen loads and when the button is clicked. The
 * animation follows the activity lifecycle.
 */
package com.dorvavo.app2.appUseCases.update

import android.os.Bundle
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.ActivityUpdateNewVersionBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity

class UpdateNewVersionActivity : BaseActivity() {

    private lateinit var mBinding: ActivityUpdateNewVersionBinding

    private fun initView() {
        mBinding.updateNowBtn.setOnClickListener {
            // The toast appears only when openPlayStoreMarket returns false, and the click event
            // below is logged either way.
            if (!screenRouter.openPlayStoreMarket()) {
                Toast.makeText(
                    this, getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
            }
            AnalyticsManager.recordEventWithParams(
                "new_app_version", mapOf(
                    "product" to "open_play_store",
                    "marketing_event" to "yes",
                    "action" to "click",
                    "payload_param_1" to "hard_update"
                )
            )
        }
        // This runs only from onCreate, so the loaded event fires again whenever the activity is
        // recreated.
        AnalyticsManager.recordEventWithParams(
            "new_app_version", mapOf(
                "product" to "new_app_version",
                "marketing_event" to "yes",
                "action" to "loaded"
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume stops the animation from running while the screen
        // is not in the foreground.
        mBinding.animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        mBinding.animationView.resumeAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUpdateNewVersionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()

    }
}
