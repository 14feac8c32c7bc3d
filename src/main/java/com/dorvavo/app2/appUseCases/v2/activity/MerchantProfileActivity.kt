/*
 * Shows a merchant menu screen. On creation it inflates the layout, shows the current language
 * name, creates a presenter, asks it for profile data and then wires the back, language and
 * floating-button taps. The presenter answers through a ProfileContract.View callback, which hides
 * the loading indicator and then builds the widget list, shows the error layout, styles the
 * floating button or paints the screen background. The floating button's deeplink goes into a
 * field that the tap handler reads when tapped. The activity also listens on the default EventBus:
 * a request event opens the system set-new-password screen, and its outcome is posted back as a
 * result event.
 */
package com.dorvavo.app2.appUseCases.v2.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.dorvavo.app2.appUseCases.home.fragments.handleWidgetClickAction
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.contract.ProfileContract
import com.dorvavo.app2.appUseCases.v2.models.eventbus.GoToSecuritySettingsEvent
import com.dorvavo.app2.appUseCases.v2.models.eventbus.SecuritySettingsResultEvent
import com.dorvavo.app2.appUseCases.v2.presenter.MerchantProfilePresenter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.MerchantProfileAdapter
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.EmptyViewBean
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean
import com.dorvavo.app2.databinding.ActivityMerchantProfileBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.utils.LanguageHelper
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantProfileActivity : BaseActivity() {

    /**
     * Stays null until initPresenter runs, and every call goes through ?., so a fetch issued
     * before then does nothing.
     */
    private var mPresenter: MerchantProfilePresenter? = null
    lateinit var binding: ActivityMerchantProfileBinding
    private var mAdapter: MerchantProfileAdapter? = null
    /**
     * Written by onFetchFAB and read only when the floating button is tapped, so the tap uses the
     * latest value; before any FAB arrives it is null and is passed on as null.
     */
    var fabActionDeeplink: String? = null
    
    // Security Settings Integration
    private lateinit var securitySettingsLauncher: ActivityResultLauncher<Intent>

    companion object {
        private const val TAG = "MerchantProfileActivity"
        // Sent with the language-selection request and matched in onActivityResult to trigger a
        // reload.
        const val VERNACULAR_REQUEST_CODE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The binding must exist before the language label, the presenter callbacks and the click
        // listeners touch any view.
        binding = ActivityMerchantProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSelectedLanguageName()
        initPresenter()
        fetchMerchantProfile()
        setupActions()

        // Register for security settings result
        securitySettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val isSuccess = result.resultCode == Activity.RESULT_OK
            
            // RESULT_OK counts as success; cancellation or any other result code is posted as a
            // failure, together with the fixed value 1000.
            val resultEvent = SecuritySettingsResultEvent(1000, isSuccess)
            EventBus.getDefault().post(resultEvent)
        }

        // Register for event bus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // The presenter is detached before the EventBus unregistration, and super.onDestroy runs
        // last.
        mPresenter?.onDetach()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    // ========== Security Settings Integration ==========

    /**
     * Opens the system screen for setting a new device password
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoToSecuritySettingsEvent(event: GoToSecuritySettingsEvent) {
        // The action string is the value of DevicePolicyManager.ACTION_SET_NEW_PASSWORD; the
        // result returns to the launcher callback registered in onCreate.
        val intent = Intent("android.app.action.SET_NEW_PASSWORD")
        
        securitySettingsLauncher.launch(intent)
    }

    private fun fetchMerchantProfile() {
        // Paired with hideLoading, which both onFetchMerchantProfile and onError call.
        showLoading()
        mPresenter?.fetchMerchantProfile()
    }

    private fun initPresenter() {
        // Inside apply, this is the presenter, so onAttach receives the anonymous View
        // implementation as its callback.
        mPresenter = MerchantProfilePresenter(this).apply {
            this.onAttach(object : ProfileContract.View {

                override fun onFetchMerchantProfile(merchantProfileData: ArrayList<BaseWidgetData>) {
                    // Only hideLoading is posted to the UI thread; the analytics event and
                    // setupViews run on whatever thread invokes the callback.
                    runOnUiThread {
                        hideLoading()
                    }

                    AnalyticsManager.recordEvent("Menu_Viewed")
                    this@MerchantProfileActivity.setupViews(merchantProfileData = merchantProfileData)
                }

                override fun onError(error: String) {
                    runOnUiThread {
                        hideLoading()
                    }
                    // Swaps the list for the error layout; setupViews does the reverse.
                    binding.errorLayout.show()
                    binding.merchantProfileRv.hide()
                }

                override fun onFetchFAB(fab: FabBean) {
                    binding.apply {
                        var actionDeeplink: String? = null

                        fabParent.show()
                        // An "IMAGE" background is loaded into fabBgImg. Any other type is treated
                        // as a colour string such as "#FF0000". A null or unparseable value
                        // throws, is only logged, and leaves the layout's background unchanged.
                        when (fab.background.type) {
                            "IMAGE" -> {
                                GlideImageLoader.load(
                                    this@MerchantProfileActivity,
                                    fabBgImg,
                                    fab.background.value
                                )
                            }
                            else -> {
                                try {
                                    fabLayout.setBackgroundColor(Color.parseColor(fab.background.value))
                                } catch (e: Exception) {
                                    e.logOnFirebase()
                                }
                            }
                        }

                        GlideImageLoader.load(
                            this@MerchantProfileActivity,
                            fabIcon,
                            fab.cta.value
                        )

                        fabTitle.text = fab.title?.text
                        try {
                            // A null or malformed title colour throws here and is logged, which
                            // keeps the default text colour while the title text is still applied.
                            fabTitle.setTextColor(Color.parseColor(fab.title?.color))
                        } catch (e: Exception) {
                            e.logOnFirebase()
                        }
                        actionDeeplink = fab.cta.deeplink?.value

                        fabActionDeeplink = actionDeeplink
                    }
                }

                override fun onFetchBackground(bgBean: BackgroundBean) {
                    // Only COLOR backgrounds are applied. Other types leave the screen as it is,
                    // and an unparseable colour is just logged.
                    when (bgBean.type) {
                        BackgroundTypeBean.COLOR -> {
                            try {
                                binding.main.setBackgroundColor(
                                    Color.parseColor(
                                        bgBean.data
                                    )
                                )
                            } catch (e: Exception) {
                                e.logOnFirebase()
                            }
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the language-selection code and 9178 reload the profile and refresh the language
        // label, whatever the resultCode is.
        if (requestCode == VERNACULAR_REQUEST_CODE || requestCode == 9178) {
            fetchMerchantProfile()
            setSelectedLanguageName()
        }
    }
    
    private fun setSelectedLanguageName() {
        binding.selectedLanguageTxt.text = LanguageHelper.getLanguageName(VernacularHelper.getLanguage())
    }

    fun setupViews(merchantProfileData: ArrayList<BaseWidgetData>) {

        binding.apply {
            // A span count of 1 with HORIZONTAL orientation lays the widgets out as one row that
            // scrolls sideways.
            merchantProfileRv.layoutManager =
                GridLayoutManager(this@MerchantProfileActivity, 1, GridLayoutManager.HORIZONTAL, false)
            // Appends to the caller's list itself, so the empty-view widget is always the last
            // item, and calling this twice with the same list adds a second one.
            merchantProfileData.add(EmptyViewBean(widgetId = WidgetType.EMPTY_VIEW.type))
            // A fresh adapter is built on every call, and item taps are passed to
            // handleWidgetClickAction along with this activity.
            mAdapter = MerchantProfileAdapter(merchantProfileData) { item ->
                handleWidgetClickAction(item, this@MerchantProfileActivity)
            }
            merchantProfileRv.adapter = mAdapter
            errorLayout.hide()
            merchantProfileRv.show()
        }

    }

    private fun setupActions() {

        with(binding) {
            with(UiUtils) {
                // setClickDelayListener is an extension brought into scope by with(UiUtils).
                backIv.setClickDelayListener {
                    finish()
                }

                vernacularLayout.setClickDelayListener {
                    AnalyticsManager.recordEventWithParams(
                        "Menu_Language_Tapped",
                        hashMapOf("Screen" to "Menu")
                    )
                    // Passing VERNACULAR_REQUEST_CODE routes the language screen's result to
                    // onActivityResult, which refreshes the label and the data.
                    ScreenRouter(this@MerchantProfileActivity).openLanguageSelection(
                        true,
                        VERNACULAR_REQUEST_CODE,
                        LanguageSelectionActivity.Companion.SourceScreen.Profile
                    )
                }

                fabParent.setClickDelayListener {
                    AnalyticsManager.recordEventWithParams(
                        "Menu_Help_Tapped",
                        hashMapOf("Screen" to "Menu")
                    )
                    // fabActionDeeplink is read at tap time, so this uses whatever the most recent
                    // onFetchFAB stored.
                    DeeplinkManager.performAction(
                        this@MerchantProfileActivity,
                        this@MerchantProfileActivity.fabActionDeeplink
                    )
                }
            }
        }

    }
}
