/*
 * Shows the home screen as a list of server-driven widgets and routes what the user does with
 * them. onAttach reads the launch arguments and starts the load-time traces. onCreate runs any
 * pending notification deeplink and registers a local "silent_refresh" receiver. onViewCreated
 * creates HomeV2Presenter, whose view callbacks fill the RecyclerView, background, floating button
 * or error layout. Widget events reach onWidgetEvent and become dialogs, deeplinks, analytics or
 * presenter calls. Swipe and broadcast refreshes are passed to the host through
 * HomeFragmentListener rather than fetched here, and onDestroy releases the handler callback and
 * the receiver.
 */
package com.dorvavo.app2.appUseCases.home.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.home.dialogs.AppointmentConfirmationDialog
import com.dorvavo.app2.appUseCases.home.dialogs.BookAppointmentDialog
import com.dorvavo.app2.appUseCases.home.models.ScheduleAppointmentRequest
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentView
import com.dorvavo.app2.appUseCases.onboarding.dialogs.DialogReAuthenticate
import com.dorvavo.app2.appUseCases.onboarding.dialogs.ReAuthenticateListener
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.appUseCases.v2.contract.HomeV2Contract
import com.dorvavo.app2.appUseCases.v2.presenter.HomeV2Presenter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.HomeV2Adapter
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean
import com.dorvavo.app2.databinding.FragmentHomeV2Binding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseFragment
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.performance.PerformanceMatrixManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.google.firebase.perf.metrics.Trace
import tasks.TaskRunner

/**
 * Implements HomeFragmentView for HomeFragmentPresenter's callbacks and WidgetEventListener so
 * widgets can send their events to onWidgetEvent.
 */
class HomeFragment : BaseFragment(), HomeFragmentView, WidgetEventListener {
    private lateinit var mViewBinding:FragmentHomeV2Binding
    private var mHomeFragmentListener: HomeFragmentListener? = null
    /**
     * Created lazily on first access; in this class it is only used for the daily on-demand
     * settlement and easy-loans widget events.
     */
    private val mHomePresenter: HomeFragmentPresenter by lazy { HomeFragmentPresenter(this, this) }

    private var mHomeV2Adapter: HomeV2Adapter? = null
    /**
     * Null until initPresenter runs in onViewCreated, so the `?.` calls made before that, such as
     * a retry, do nothing.
     */
    var mHomeV2Presenter:HomeV2Presenter?=null
    /**
     * Empty until the presenter calls updateScreenType; it is added as the "screen" value to
     * analytics events.
     */
    private var mScreenType:String = ""

    /**
     * Set to null in onDestroy, so any `handler?.postDelayed` after that point does nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so the same instance that setupViews posts can be removed in onDestroy.
     */
    private val hideLoadingRunnable = Runnable { (activity as? HomeActivity)?.hideLoading() }

    //Performance Tracing
    private lateinit var homeFragmentTraceName: String
    /**
     * Started in onAttach and stopped by the first network (non-cache) widget load.
     */
    private var homeFragmentTrace: Trace? = null
    private lateinit var homeFragmentCacheTraceName: String
    /**
     * Stays null when the fragment was opened from authentication, because startCacheHomeTracing
     * skips it in that case.
     */
    private var homeFragmentCacheTrace: Trace? = null

    private var isFromAuth = false

    //Notification Deeplink
    private var notifDeeplink: String? = null

    //Sim Eject Reauthentication popup
    private var dialogReAuthenticate: DialogReAuthenticate? = null

    /**
     * Created in onCreate before it is registered; onDestroy unregisters this same instance.
     */
    private lateinit var mLocalReceiver: BroadcastReceiver

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both give false.
        isFromAuth = arguments?.getBoolean("isFromAuth") ?: false
        notifDeeplink = arguments?.getString("notifDeeplink")
        // The listener is set only if the host implements HomeFragmentListener; otherwise
        // refreshHome and updateWebFragments do nothing.
        if (context is HomeFragmentListener) {
            mHomeFragmentListener = context
        }
        // Tracing starts at attach time, so the measured load time includes view creation and the
        // first fetch.
        initPerformanceTracing()
    }

    /**
     * Runs from onCreate. Clearing both the argument and the field means a recreated fragment,
     * which keeps its arguments, does not open the same deeplink again.
     */
    private fun checkNotificationBundle(){
        notifDeeplink?.let {
            DeeplinkManager.performAction(context, it)
            //Remove the notification deeplink key from arguments to prevent processing again
            arguments?.remove("notifDeeplink")
            notifDeeplink = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The receiver ignores the intent's contents; any matching broadcast just asks the host to
        // refresh.
        mLocalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refreshHome()
            }
        }
        checkNotificationBundle()
        // Registered through LocalBroadcastManager, so only in-process broadcasts with the
        // "silent_refresh" action trigger it; this must stay paired with the unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).
                registerReceiver(mLocalReceiver, IntentFilter("silent_refresh"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is a lateinit field, so touching mViewBinding before this runs throws.
        mViewBinding = FragmentHomeV2Binding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.apply {
            // The spinner is stopped right away; the actual reload is left to the host via
            // refreshHome.
            parentSrl.setOnRefreshListener { onSwipeRefresh(parentSrl, this@HomeFragment) }
        }
        // The presenter must exist before fetchHomeDetails, or the fetch call is silently skipped.
        initPresenter()
        fetchHomeDetails()
        // Returning true means the child can still scroll up, which blocks pull-to-refresh.
        // Refresh is therefore allowed only when HomeActivity reports its list at the top; with
        // any other host it is always allowed.
        mViewBinding.parentSrl.setOnChildScrollUpCallback { _, _ ->
            val activity = activity as? HomeActivity
            activity != null && !activity.recyclerViewOnTop
        }
    }

    private fun fetchHomeDetails(){
        showLoading()
        mHomeV2Presenter?.fetchHomeDetails(arguments)
        // While this stored flag stays true, the popup appears on every fetch. It is cleared only
        // in the popup's logout path.
        if(SharedPreferenceManager.getBoolean("sim_eject_detected", false)) {
            showReAuthenticatePopup()
        }
    }

    override fun onTransactionalDataSuccess(model: MutableList<BaseWidgetModel<Any>>) {

    }

    /**
     * Called for both cached and network data. The regular trace stops only on a network result,
     * while the cached trace is stopped on every call.
     */
    override fun onWidgetDataSuccess(model: MutableList<BaseWidgetModel<Any>>, isFromCache: Boolean) {
        hideLoading()
        AnalyticsManager.recordEventWithParams(
            "app_home",
            mapOf(
                Pair("product", "app_home"),
                Pair("screen", mScreenType),
                Pair("marketing_event", "yes"),
                Pair("action", "loaded")
            )
        )

        stopRegularHomeTracing(isFromCache)
        stopCachedHomeTracing()
    }

    override fun onMilestoneEligibilitySuccess(data: MilestoneEligibilityWidgetData) {
            // The deeplink is followed only if eligibility is set and the URL is non-empty and
            // passes isValidString.
            if (data.milestoneEligibility && data.deepLinkUrl.isNotEmpty() && (data.deepLinkUrl.isValidString())) {
                DeeplinkManager.performAction(context, data.deepLinkUrl)
            }
    }

    override fun onDailyOnDemandSettlementUpdated(view: Any, data: DailyOnDemandSettlementData) {}

    /**
     * Builds a new single-column adapter and layout manager on every call instead of reusing the
     * old ones. The toolbar is set to its at-top state with duration 0, and the loading overlay is
     * hidden 100 ms later through the handler.
     */
    fun setupViews(bean: HomeBean){
        val data = mutableListOf<BaseWidgetData>()
        bean.presentation.let { data.addAll(it) }
        mViewBinding.widgetRv.apply {
            // Removing the item animator avoids change animations when updateList replaces widget
            // data.
            setItemAnimator(null)
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(this@HomeFragment.requireContext(), 1, RecyclerView.VERTICAL, false)
            // Clicks on null items, or clicks after the fragment has lost its activity, are
            // ignored.
            val homeAdapter = HomeV2Adapter {
                it?.let {
                    activity?.let { act -> handleWidgetClickAction(it, act) }
                }
            }
            homeAdapter.submitList(data)
            mHomeV2Adapter = homeAdapter
            isNestedScrollingEnabled = false
            this.adapter = mHomeV2Adapter
        }

        // Falls back to white when topNav or its sectionBgColor is null.
        val bgColor = bean.topNav?.sectionBgColor ?: "#ffffff"
        scrollListener(bgColor)
        (activity as? HomeActivity)?.updateToolbarBackground(true, bgColor, 0)
        handler?.postDelayed(hideLoadingRunnable, 100)
    }


    private fun scrollListener(bgColor: String) {
        // Only an exact scrollY of 0 counts as at top; any offset switches the toolbar state,
        // animated over 200.
        mViewBinding.scrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            val isAtTop = scrollY == 0
            (activity as? HomeActivity)?.updateToolbarBackground(isAtTop, bgColor, 200)
        }
    }

    /**
     * Unlike fetchHomeDetails, a retry does not recheck the SIM-eject flag.
     */
    override fun onRetryClicked() {
        showLoading()
        mHomeV2Presenter?.fetchHomeDetails(arguments)
    }


    /**
     * Updates the existing adapter in place; does nothing if setupViews has not yet created one.
     */
    fun onUpdateWidgetsData(data: HomeBean){
        mHomeV2Adapter?.updateList(data.presentation)
    }

    private fun initPresenter(){
        mHomeV2Presenter = HomeV2Presenter(this)
        mHomeV2Presenter?.onAttach(object :HomeV2Contract.View{
            override fun onFetchBackground(bgBean: BackgroundBean) {
                // Only COLOR backgrounds are applied; other types leave the background unchanged.
                when (bgBean.type) {
                    BackgroundTypeBean.COLOR -> {
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unrecognised
                            // string; the error is logged and the old background stays.
                            mViewBinding.main.setBackgroundColor(Color.parseColor(bgBean.data))
                        } catch (e: java.lang.Exception) {
                            e.logOnFirebase()
                        }
                    }
                    else -> {}
                }
            }

            override fun onFetchFAB(fab: FabBean) {
                mViewBinding.apply {
                    fabParent.show()
                    // The type check is exact and case-sensitive; any other value is parsed as a
                    // color string.
                    if(fab.background.type=="IMAGE"){
                        GlideImageLoader.load(requireContext(),fabBgImg, fab.background.value)
                    }else {
                        try {
                            fabLayout.setBackgroundColor(Color.parseColor(fab.background.value))
                        } catch (e: java.lang.Exception) {
                            e.logOnFirebase()
                        }
                    }
                    GlideImageLoader.load(requireContext(),fabIcon, fab.cta.value)
                    fabTitle.text = fab.title?.text
                    try {
                        // A null or malformed title color throws inside parseColor; it is caught,
                        // so the text keeps its existing color.
                        fabTitle.setTextColor(Color.parseColor(fab.title?.color))
                    } catch (e: java.lang.Exception) {
                        e.logOnFirebase()
                    }
                    //Handle click
                    fabParent.setOnClickListener(HomeFragmentClickListener(fab, this@HomeFragment, 0))
                }
            }

            override fun onFetchHomeDetails(homeDetailsData: HomeBean) {
                TaskRunner.run(Runnable { hideLoading() })
                // The error layout is hidden and the list shown before setupViews, so a successful
                // retry after onError restores the list.
                mViewBinding.errorLayout.hide()
                mViewBinding.widgetRv.show()
                setupViews(homeDetailsData)
                AnalyticsManager.recordEvent("Home_v2_Viewed")
            }

            // The error text is not shown; only the layouts are swapped.
            override fun onError(error: String) {
                hideLoading()
                mViewBinding.errorLayout.show()
                mViewBinding.widgetRv.hide()
            }

        })
    }


    override fun updateScreenType(screenType: String) {
        mScreenType = screenType
        // Also persisted under "home_screen_type", not only kept in mFScreenType.
        SharedPreferenceManager.save("home_screen_type", screenType)
    }

    override fun updateWebFragments() {
        mHomeFragmentListener?.onRefreshIntentReceived()
    }

    override fun onWidgetEvent(widgetEvent: WidgetEvent) {
        when (widgetEvent) {
            is WidgetEvent.BookAppointmentEvent -> {
                BookAppointmentDialog(requireContext()) { scheduleData ->
                    // The slot code is "start-end" in hours, e.g. "10-1".
                    val hours = scheduleData.timeSlot.split("-")
                    // A slot without "-" becomes the start hour with an empty end, e.g. "10" gives
                    // ("10", ""), while "10-1" gives ("10", "1").
                    val request = ScheduleAppointmentRequest(scheduleData.date, hours[0], hours.getOrElse(1) { "" })
                    // On success a confirmation dialog is shown and its callback refetches the
                    // home data; on failure the error message, which may be null, is shown as a
                    // toast.
                    ApiManager.createAppointmentTicket(request).ioToMain().subscribe(
                        { _ ->
                            AppointmentConfirmationDialog(requireContext()) {
                                mHomeV2Presenter?.fetchHomeDetails(arguments)
                            }.show()
                        },
                        { e ->
                            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
                        }
                    ).attachLifecycle(this)
                }.show()
            }

            is WidgetEvent.DeeplinkEvent -> {
                DeeplinkManager.performAction(context, widgetEvent.deeplink)
            }

            is WidgetEvent.AnalyticalEvent -> {
                // The map is changed in place so the screen type is logged with the event; if
                // eventParam is null, the event is logged with null params.
                widgetEvent.eventParam?.let { it["screen"] = mScreenType }
                AnalyticsManager.recordEventWithParams(widgetEvent.eventName, widgetEvent.eventParam)
            }

            is WidgetEvent.SoftUpdate -> {
                // Logs the click before leaving for the store listing, so the event is recorded
                // even if the app goes to the background.
                AnalyticsManager.recordEventWithParams(
                    "app_home",
                    mapOf(
                        Pair("product", "open_play_store"),
                        Pair("marketing_event", "yes"),
                        Pair("action", "click"),
                        Pair("payload_param_1", "soft_update")
                    )
                )
                ScreenRouter(requireActivity()).openPlayStoreMarket()
            }

            is WidgetEvent.DailyOnDemandSettlementEvent -> {
                // Settlement and easy-loans events are handled by HomeFragmentPresenter, not the
                // V2 presenter.
                mHomePresenter.updateDodConsent(widgetEvent)
            }
            is WidgetEvent.EasyLoansConsumed -> {
                mHomePresenter.easyLoansConsumed(widgetEvent)
            }

            else -> {
            }
        }
    }


    private fun startRegularHomeTracing() {
        homeFragmentTrace = PerformanceMatrixManager.startPrefMatrixTrace(homeFragmentTraceName)
    }

    private fun startCacheHomeTracing() {
        // When the fragment was opened from authentication, no cached trace is started, so
        // stopCachedHomeTracing does nothing.
        if (!isFromAuth)
             homeFragmentCacheTrace = PerformanceMatrixManager.startPrefMatrixTrace(homeFragmentCacheTraceName)
    }

    private fun stopRegularHomeTracing(isFromCache : Boolean) {
        // Cache-sourced loads leave the regular trace running until network data arrives.
        if (!isFromCache) {
            homeFragmentTrace?.let {
                PerformanceMatrixManager.stopPrefMatrixTrace(it)
            }
        }
    }

    private fun stopCachedHomeTracing() {
        homeFragmentCacheTrace?.let {
            PerformanceMatrixManager.stopPrefMatrixTrace(it)
        }
    }

    //performance matrix for home fragment
    private fun initPerformanceTracing() {
        homeFragmentTraceName = REGULAR_LOAD_TIME_KEY
        homeFragmentCacheTraceName = CACHED_LOAD_TIME_KEY
        startRegularHomeTracing()
        startCacheHomeTracing()
    }

    override fun onDetach() {
        // Cleared so the fragment does not keep a reference to the detached activity.
        mHomeFragmentListener = null
        super.onDetach()
    }

    /**
     * Does not fetch data itself; the host activity decides how to reload.
     */
    fun refreshHome() {
        mHomeFragmentListener?.onHomeFragmentRefreshed()
    }

    private fun showReAuthenticatePopup() {
        // Reuses one dialog instance and shows it only if it is not already showing, so repeated
        // fetches do not stack popups.
        activity?.let { activity ->
            dialogReAuthenticate = if(this@HomeFragment.dialogReAuthenticate == null){
                DialogReAuthenticate(activity, object : ReAuthenticateListener {
                    // Logs out, clears the SIM-eject flag so the popup does not return, opens
                    // authentication and finishes every activity in the task's affinity.
                    override fun logoutUserForReAuthentication() {
                        AppInfoManager.logout()
                        SharedPreferenceManager.save("sim_eject_detected", false)
                        ScreenRouter(activity).openAuth()
                        activity.finishAffinity()

                    }
                })
            } else {
                this@HomeFragment.dialogReAuthenticate!!
            }
            dialogReAuthenticate?.let{
                if(!it.isShowing)  it.show()
            }
        }
    }


    override fun onDestroy() {
        // Removes any pending hideLoadingRunnable before the handler is dropped, so it cannot run
        // against a destroyed fragment.
        handler?.removeCallbacks(hideLoadingRunnable)
        handler = null
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mLocalReceiver)

        super.onDestroy()
    }


    /**
     * Only hides the loading overlay; the error details are not used.
     */
    override fun onApiError(errorCode: Int, errorMessage: String?) {
        hideLoading()
    }

    companion object {
        /**
         * Each helper just calls action with value and returns its result.
         */
        @JvmStatic fun invokeNextConsumer(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun invokeErrorConsumer(value: Any?, action: (Any?) -> Any?) = action(value)

        @JvmStatic
        fun onSwipeRefresh(parentSrl: SwipeRefreshLayout, fragment: HomeFragment) {
            // Stops the spinner at once and leaves the reload to the host through refreshHome.
            parentSrl.isRefreshing = false
            fragment.refreshHome()
        }

        @JvmStatic
        fun hideLoadingAfterFetch(fragment: HomeFragment) = fragment.hideLoading()

        @JvmStatic
        fun onFabClick(fab: FabBean, fragment: HomeFragment, view: View) {
            // Acts only when the CTA has a deeplink and the fragment is still attached to an
            // activity.
            fab.cta.deeplink?.let { deeplink ->
                fragment.activity?.let { act -> handleWidgetClickAction(deeplink, act) }
            }
        }

        /**
         * The whole HomeBean is stored under "homeWidgets", and these arguments are passed to
         * HomeV2Presenter.fetchHomeDetails. A blank deeplink is left out, so onAttach reads null
         * and nothing is opened.
         */
        @JvmStatic
        fun newInstance(
            isFromAuth: Boolean,
            notifDeeplink: String?,
            homeWidgets: HomeBean
        ): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putParcelable("homeWidgets", homeWidgets)
            args.putBoolean("isFromAuth", isFromAuth)
            if (!notifDeeplink.isNullOrBlank()) {
                args.putString("notifDeeplink", notifDeeplink)
            }
            fragment.arguments = args
            return fragment
        }



        private const val TAG = "HomeFragment"
        private const val CACHED_LOAD_TIME_DEV_KEY = "HomeFragment-Cache-LoadTime-DEV"
        /**
         * Trace name used by initPerformanceTracing for loads served from cache.
         */
        private const val CACHED_LOAD_TIME_KEY = "HomeFragment-Cache-LoadTime"
        private const val REGULAR_LOAD_TIME_DEV_KEY = "HomeFragment-LoadTime-DEV"
        /**
         * Trace name used by initPerformanceTracing for regular network loads.
         */
        private const val REGULAR_LOAD_TIME_KEY = "HomeFragment-LoadTime"
    }
}
