/*
 * Shows an onboarding screen with four product tiles whose Lottie animations play one after
 * another in a ring, plus a language picker and a continue button. initView links each animation's
 * end to the next view's start (0→1→2→3→0), and currentLottieIndex tracks which view is active so
 * onPause and onResume touch only that one. The chain stops once the start counter reaches its
 * limit, and it does not advance while the activity is not resumed. Tile clicks open a dialog
 * through screenRouter and log analytics, and the continue button stores a flag before opening
 * auth.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.ActivityOnboardingEducationBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.utils.LanguageHelper
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import android.view.WindowInsetsController

class OnboardingEducationActivity : BaseActivity() {
    /**
     * Inflated and set in onCreate before any other method reads it, so every view access below
     * depends on onCreate having run first.
     */
    private lateinit var mViewBinding: ActivityOnboardingEducationBinding

    /**
     * Index, 0 to 3, of the tile whose animation is currently active; it moves forward only when
     * the next view is actually started.
     */
    private var currentLottieIndex = 0
    /**
     * Counts every animation start across all four views, including restarts from onResume, and is
     * never reset.
     */
    private var lottieAnimationCount = 0

    private fun addAnimationCallbackListener(
        lottieView: LottieAnimationView,
        nextLottieView: LottieAnimationView?
    ) {
        // The start callback counts the play; the end callback hands off to the next view only
        // while the screen is RESUMED and fewer than 12 starts have happened, so an animation
        // ending in the background does not start the next one.
        lottieView.setLottieAnimationCallback({
            lottieAnimationCount++
        }, {
            if (lifecycle.currentState == Lifecycle.State.RESUMED && lottieAnimationCount < LOTTIE_ANIMATION_COUNT_LIMIT) {
                // Wraps the index, e.g. index 3 gives (3 + 1) % 4 = 0, matching the lottie3 →
                // lottie0 link in initView.
                currentLottieIndex = (currentLottieIndex + 1) % NUMBER_OF_LOTTIES
                nextLottieView?.playAnimation()
            }
        })
    }

    /**
     * Loads the four animation assets and links the views into a ring; the link order must match
     * the index arithmetic in the end callback, or pause and resume would act on the wrong view.
     */
    private fun initView() {
        mViewBinding.toolbarFL.backIv.hide()

        mViewBinding.lottieContainer.lottie0.lottieView.setAnimation("onboarding_lottie_1.json")
        mViewBinding.lottieContainer.lottie1.lottieView.setAnimation("onboarding_lottie_2.json")
        mViewBinding.lottieContainer.lottie2.lottieView.setAnimation("onboarding_lottie_3.json")
        mViewBinding.lottieContainer.lottie3.lottieView.setAnimation("onboarding_lottie_4.json")

        with(mViewBinding.lottieContainer) {
            addAnimationCallbackListener(
                lottie0.lottieView,
                lottie1.lottieView
            )

            addAnimationCallbackListener(
                lottie1.lottieView,
                lottie2.lottieView
            )

            addAnimationCallbackListener(
                lottie2.lottieView,
                lottie3.lottieView
            )

            addAnimationCallbackListener(
                lottie3.lottieView,
                lottie0.lottieView
            )
        }
    }

    /**
     * Pauses only the view at currentLottieIndex, since the chain plays one view at a time.
     */
    private fun pauseAllLottieAnimations() {
        when (currentLottieIndex) {
            0 -> {
                mViewBinding.lottieContainer.lottie0.lottieView.pauseAnimation()
            }
            1 -> {
                mViewBinding.lottieContainer.lottie1.lottieView.pauseAnimation()
            }
            2 -> {
                mViewBinding.lottieContainer.lottie2.lottieView.pauseAnimation()
            }
            3 -> {
                mViewBinding.lottieContainer.lottie3.lottieView.pauseAnimation()
            }
        }
    }

    /**
     * Also runs on the first resume after onCreate, where index 0 starts lottie0 and so the whole
     * chain; later it restarts the view that was active at pause.
     */
    private fun resumeAllLottieAnimations() {
        when (currentLottieIndex) {
            0 -> {
                mViewBinding.lottieContainer.lottie0.lottieView.playAnimation()
            }
            1 -> {
                mViewBinding.lottieContainer.lottie1.lottieView.playAnimation()
            }
            2 -> {
                mViewBinding.lottieContainer.lottie2.lottieView.playAnimation()
            }
            3 -> {
                mViewBinding.lottieContainer.lottie3.lottieView.playAnimation()
            }
        }
    }

    /**
     * Lets the layout draw under the system bars with a transparent status bar. API 30+ sets dark
     * status-bar icons through the insets controller, and older versions use layout flags. Because
     * content now extends under the bars, the root gets bottom padding from the insets.
     */
    private fun setNoActionBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        } else {
            window.decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
        window.statusBarColor = Color.TRANSPARENT

        // Pad the root at the bottom so content clears the system bars
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.root) { view, insets ->
            val bottomInsets =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // API 30+ reads the system-bar insets by type; older versions fall back to
                    // systemWindowInsetBottom.
                    insets.getInsets(WindowInsets.Type.systemBars()).bottom
                } else {
                    insets.systemWindowInsetBottom
                }

            view.updatePadding(
                bottom = bottomInsets
            )

            // Returns the insets unconsumed so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * Shows the name of whatever language VernacularHelper reports now, so it picks up a change
     * made on the language screen.
     */
    private fun setSelectedLanguageName() {
        mViewBinding.toolbarFL.selectedLanguageTxt.text =
            LanguageHelper.getLanguageName(VernacularHelper.getLanguage())
    }

    /**
     * The back and language controls use UiUtils' delayed click listener, while the tiles and
     * continue button delegate to the companion's static handlers.
     */
    private fun setupActions() {
        with(mViewBinding.toolbarFL) {
            with(UiUtils) {
                backIv.setClickDelayListener {
                    onBackPressed()
                }

                // Request code 101 must equal the one checked in onActivityResult, or texts will
                // not refresh after a language change.
                vernacularLayout.setClickDelayListener {
                    // REDIRECT TO LANG SCREEN
                    ScreenRouter(this@OnboardingEducationActivity)
                        .openLanguageSelection(
                            true,
                            101,
                            LanguageSelectionActivity.Companion.SourceScreen.ProductsOffering
                        )
                }
            }
        }

        mViewBinding.ctaContainer.setOnClickListener { onGetStartedClick(this, it) }

        mViewBinding.lottieContainer.lottie0.root.setOnClickListener { onLoanIconClick(this, it) }

        mViewBinding.lottieContainer.lottie1.root.setOnClickListener { onPaymentIconClick(this, it) }

        mViewBinding.lottieContainer.lottie2.root.setOnClickListener { onSwipeIconClick(this, it) }

        mViewBinding.lottieContainer.lottie3.root.setOnClickListener { onCsIconClick(this, it) }
    }

    /**
     * Reads every string from resources again on each call, so calling it after a language change
     * relabels the whole screen.
     */
    private fun setupText() {
        setSelectedLanguageName()
        mViewBinding.lottieContainer.textView1.text =
            resources.getString(R.string.onboarding_text_1)
        mViewBinding.lottieContainer.textView2.text =
            resources.getString(R.string.onboarding_text_2)
        mViewBinding.ctaTV.text =
            resources.getString(R.string._continue)

        mViewBinding.lottieContainer.lottie0.textView.text =
            resources.getString(R.string.onboarding_product_1)
        mViewBinding.lottieContainer.lottie1.textView.text =
            resources.getString(R.string.onboarding_product_2)
        mViewBinding.lottieContainer.lottie2.textView.text =
            resources.getString(R.string.onboarding_product_3)
        mViewBinding.lottieContainer.lottie3.textView.text =
            resources.getString(R.string.onboarding_product_4)

        mViewBinding.footerTV.text =
            resources.getString(R.string.trusted_by_3_crore_indian_merchants)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes on any result code for request 101, including when the user backs out without
        // choosing.
        if (requestCode == 101) {
            setupText()
        }
    }

    /**
     * Inflation and setContentView must come first, because the following setup calls all reach
     * views through the binding; the load event is logged once per creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityOnboardingEducationBinding.inflate(
            layoutInflater
        )
        setContentView(mViewBinding.root)
        initView()
        setupText()
        setNoActionBar()
        setupActions()
        AnalyticsManager.recordEvent("product_offering_page_load")
    }

    /**
     * Paired with onResume so the active animation stops while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        pauseAllLottieAnimations()
    }

    override fun onResume() {
        super.onResume()
        resumeAllLottieAnimations()
    }

    companion object {
        /**
         * 12 starts means at most three full rounds of the four animations, e.g. 3 × 4 = 12.
         */
        private const val LOTTIE_ANIMATION_COUNT_LIMIT = 12
        private const val NUMBER_OF_LOTTIES = 4

        /**
         * Each tile handler opens the onboarding dialog with that tile's index, 0 to 3, and logs
         * an icon click naming the tile.
         */
        @JvmStatic
        fun onLoanIconClick(activity: OnboardingEducationActivity, view: View) = with(activity) {
            screenRouter.openOnBoardingDialog(0)
            AnalyticsManager.recordEventWithParams(
                "product_offering_icon_click",
                hashMapOf(
                    "icon_name" to "loan"
                )
            )
        }

        @JvmStatic
        fun onPaymentIconClick(activity: OnboardingEducationActivity, view: View) = with(activity) {
            screenRouter.openOnBoardingDialog(1)
            AnalyticsManager.recordEventWithParams(
                "product_offering_icon_click",
                hashMapOf(
                    "icon_name" to "payment"
                )
            )
        }

        @JvmStatic
        fun onSwipeIconClick(activity: OnboardingEducationActivity, view: View) = with(activity) {
            screenRouter.openOnBoardingDialog(2)
            AnalyticsManager.recordEventWithParams(
                "product_offering_icon_click",
                hashMapOf(
                    "icon_name" to "swipe"
                )
            )
        }

        @JvmStatic
        fun onCsIconClick(activity: OnboardingEducationActivity, view: View) = with(activity) {
            screenRouter.openOnBoardingDialog(3)
            AnalyticsManager.recordEventWithParams(
                "product_offering_icon_click",
                hashMapOf(
                    "icon_name" to "cs"
                )
            )
        }

        @JvmStatic
        fun onGetStartedClick(activity: OnboardingEducationActivity, view: View) = with(activity) {
            // Stores the flag before logging the click and opening auth.
            SharedPreferenceManager.save(
                "education_information_key",
                true
            )

            AnalyticsManager.recordEventWithParams(
                "onboarding",
                hashMapOf(
                    "product" to "onboarding",
                    "screen" to "info_screen",
                    "module" to "get_started",
                    "marketing_event" to "yes",
                    "action" to "click",
                    "payload_param_1" to "1"
                )
            )

            screenRouter.openAuth(true)
        }
    }
}
