/*
 * Runs the screen for payment-alert settings: a text-to-speech switch stored in preferences, the
 * chosen language, the agents who get alerts, and the notification mediums to pick from.
 * onCreateView binds the widgets and sets click listeners, each built from this fragment and an
 * integer code. It then creates an AgentPresenter tied to the lifecycle and asks CachedRequests
 * for merchant settings through a callback that wraps that presenter. The presenter fills the
 * screen by calling the AgentView methods here. listNotificationMediums stores the selected
 * medium's name, and addAgent2 later sends that name as the notification type.
 */
package com.dorvavo.app.appUseCases.settings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.collection.x0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import a8.MediumClickListener
import a8.SoundToggleListener

import b8.AgentView

import app.callbacks2.DispatchingListener
import app.callbacks2.TaskDispatcher

import app.agent.AgentPresenter
import app.agent.AgentPresenterCallback as SettingsFetchTask

import carbon.widget.LanguageOrBackClickListener

import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.models.ListAlertsModel
import com.dorvavo.app.appUseCases.settings.models.ModelNotificationMediums
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.highlightText
import com.dorvavo.app.helperPackages.utils.isValidText
import com.bumptech.glide.Glide

import app.ui.actions.LoaderObserver

import app.config.ConfigRepository

import app.ui.handlers.FailureObserver
import app.ui.handlers.NavigationClickListener
import app.ui.handlers.SwitchClickListener2

import app.ui.ActionClickListener2

import prefs.PreferenceStore

import adapters.AlertsAdapter

import app.agent.AddAgentDialog
import app.agent.RemoveAgentDialog

/**
 * Passed to AgentPresenter as its view, so the presenter reaches the loader, message and list
 * methods below through presenter.view. It also gets row callbacks from AlertsAdapter and the
 * add-agent result from AddAgentDialog.
 */
class FragmentListAlerts : BaseFragment(),
    AgentView,
    AlertsAdapter.Listener,
    AddAgentDialog.AddAgentListener {

    lateinit var agentPresenter: AgentPresenter
    lateinit var addAgentDialog: AddAgentDialog
    lateinit var confirmDialog: RemoveAgentDialog
    lateinit var alertsRecyclerView: RecyclerView
    lateinit var alertsAdapter: AlertsAdapter

    @JvmField var fragmentListener: OnFragmentInteractionListener? = null
    var loaderView: LoaderView? = null
    @JvmField var container: ViewGroup? = null

    var pendingAgentId: String? = null
    /**
     * Null until listNotificationMediums meets a selected medium with a valid name. addAgent2 puts
     * the value into the request as it stands, even when it is null.
     */
    var activeNotifMediumName: String? = null
    var selectedIndex = 0
    var pendingCount = 0
    lateinit var headerText: TextView
    lateinit var footerText: TextView
    lateinit var mediumsContainer: LinearLayout
    /**
     * The last list given to listAlerts, which may be null.
     */
    var alerts: List<ListAlertsModel>? = null
    lateinit var ttsIcon: ImageView

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The host must implement OnFragmentInteractionListener. If it does not, this throws before
     * the screen event is recorded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener)
            fragmentListener = context
        else
            throw RuntimeException(context.toString() + "must implement OnFragmentInteractionListener")
        recordEvent("settings_listing_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_alerts_list, container, false)
        // Kept for the fallback inflation in showLoader and as the Glide context in
        // listNotificationMediums.
        this.container = container

        view.findViewById<View>(R.id.iv_back_container).setOnClickListener(NavigationClickListener(this, 7))

        view.findViewById<View>(R.id.iv_hamburger).setOnClickListener(ActionClickListener2(this, 4))

        ttsIcon = view.findViewById(R.id.iv_sound_settings_copy)

        (view.findViewById<View>(R.id.tv_sound_settings_text) as TextView).text =
            DorvaVoApplication.appContext.resources.getString(R.string.text_select_default_language_using_on_off_switch)
                .highlightText(
                    21,
                    29
                )

        val toggleButton: SwitchCompat = view.findViewById(R.id.sw_sound_switch)
        // Defaults to true, so text-to-speech counts as on when nothing is stored. The icon below
        // uses the same value, so it matches the switch.
        val currentState = PreferenceStore.getBoolean("tts_status", true)
        toggleButton.isChecked = currentState
        ttsIcon.background = resources.getDrawable(if (currentState)  R.drawable.ic_settings_sound_on else R.drawable.ic_settings_sound_off)

        // Added after isChecked is set, so setting the first state does not fire the listener.
        toggleButton.setOnCheckedChangeListener(SoundToggleListener(this))

        view.run {
            (findViewById<View>(R.id.tv_mediums_footer) as TextView).text =
                "Payment confirmation will be sent to this mobile\nnumber via SMS or WhatsApp".highlightText(
                    60,
                    75
                )

            // "English" is both the stored default and the fallback when isValidText rejects the
            // stored name.
            val langName = PreferenceStore.getString(
                "selected_lang_name",
                "English"
            )
            (findViewById<View>(R.id.tv_lang_name) as TextView).text =
                if (langName.isValidText()) langName else "English"

            findViewById<LinearLayout>(R.id.ll_change_language_container).setOnClickListener(LanguageOrBackClickListener(this@FragmentListAlerts, 6))

            (findViewById<View>(R.id.tv_footer_2_text) as TextView).text =
                if (BPConfigModel.isValidBPConfigDynamicShare(ConfigRepository.config) && ConfigRepository.config!!.addAgentMessage.isValidText()) {
                    ConfigRepository.config!!.addAgentMessage
                } else {
                    "You can add up to 4 agents to receive payment notifications. 1 agent number is free, all others are chargeable at INR 25 (or 100 Runs) per agent per month. (All 4 agents are free for ExamplePay Club members)"
                }
            (findViewById<View>(R.id.tv_footer_2_text_highlight) as TextView).apply {
                text = DorvaVoApplication.appContext.getString(R.string.view_all).highlightText(18, 26)
                // The text is set but the view stays hidden.
                visibility = View.GONE
            }
        // Inside view.run, so findViewById looks up ids in the inflated layout, not in the
        // fragment.
        headerText = findViewById(R.id.tv_agent_details_header)
        footerText = findViewById(R.id.tv_footer)

        mediumsContainer = findViewById(R.id.ll_alerts_mediums_container)

        alertsRecyclerView = findViewById(R.id.rv_alerts_list)


        findViewById<LinearLayout>(R.id.ll_add_agent_container).setOnClickListener(SwitchClickListener2(this@FragmentListAlerts, 5))
        }

        // Uses the loader declared in the layout, so showLoader's fallback is not needed while
        // this view exists.
        loaderView = view.findViewById<LoaderView>(R.id.lv_loader_view).apply {
            setRetryListener(DispatchingListener(this@FragmentListAlerts, 9))
            setBackButtonListener(TaskDispatcher(this@FragmentListAlerts, 7))
        }

        // Safe call, so a layout without this button is left as it is.
        view.findViewById<Button>(R.id.btn_button_holder)?.visibility = View.GONE
        bottomContainer = view.findViewById(R.id.ll_button_holder_container)
        // Must be created before the settings request, because SettingsFetchTask wraps this
        // presenter.
        agentPresenter = AgentPresenter(lifecycle, this)
        CachedRequests.loadMerchantSettings(SettingsFetchTask(agentPresenter))
        return view
    }

    lateinit var bottomContainer: LinearLayout

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Inflates fragment_loader only when loaderView is still null. After that, every call just
     * changes the loader's state.
     */
    override fun showLoader(title: String, viewType: String) {
        if (loaderView == null) {
            loaderView = layoutInflater.inflate(R.layout.fragment_loader, container, false)
                .findViewById(R.id.lv_loader_view)
        }
        loaderView!!.showState(title, viewType)
    }

    override fun hideLoader() {
        // Requires loaderView to have been set by onCreateView or showLoader first.
        loaderView!!.reset()
    }

    override fun showMessage(message: String, isLong: Boolean, isError: Boolean) {
        showSnackBar(view, message, isLong, isError)
    }

    /**
     * Closes the dialog first, then sends a request only if the name, number and payment option
     * are all non-null. For example, agentNumber "9876543210" becomes notificationValue
     * "919876543210". The observers wrap the presenter, so the result goes back through the
     * presenter rather than this fragment.
     */
    override fun addAgent2(agentName: String?, agentNumber: String?, paymentOption: String?) {
        addAgentDialog.hide()
        val presenter = agentPresenter
        val mediumName = activeNotifMediumName
        val agentView = presenter.view
        if (agentName != null && agentNumber != null && paymentOption != null) {
            agentView.showLoader("", "only_loader")
            val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
            val onSuccess = LoaderObserver(presenter, 5)
            val onFailure = FailureObserver(presenter, 4)
            val request = hashMapOf("name" to agentName, "notificationType" to mediumName)
            request["notificationValue"] = "91" + agentNumber
            request["paymentOption"] = paymentOption
            val merchantUrl = x0_2.o().toString()
            // The SettingsApi call is built on an authenticated Retrofit and enqueued, so it runs
            // off the main thread.
            val call = RetrofitFactory.createAuthRetrofit(merchantUrl).create(SettingsApi::class.java).addAgent(request)
            NetworkUtils.enqueueWithListener(call, onSuccess, onFailure)
        } else {
            agentView.showMessage("Something went wrong", true, true)
        }
    }

    override fun showAddAgentDialog() {
        // Loads the merchant settings again each time the dialog opens. It then puts the dialog
        // back in its header state: the empty and modes layouts are hidden and the title and
        // message are reset.
        CachedRequests.loadMerchantSettings(SettingsFetchTask(agentPresenter))
        val dialog = addAgentDialog
        dialog.emptyLayout.visibility = View.GONE
        dialog.modesLayout.visibility = View.GONE
        dialog.headerLayout.visibility = View.VISIBLE
        dialog.titleText.text = dialog.headingText
        dialog.messageView.text = dialog.messageText
        dialog.show()
    }

    /**
     * Every call builds a new adapter and layout manager, so the list is replaced, not merged.
     */
    override fun listAlerts(data: List<ListAlertsModel>?) {

        alerts = data
        alertsAdapter =
            AlertsAdapter(
                data,
                this
            )
        alertsRecyclerView.adapter = alertsAdapter
        alertsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off, so the RecyclerView takes no part in nested scrolling
        // with its parent.
        alertsRecyclerView.isNestedScrollingEnabled = false
    }


    override fun listNotificationMediums(notificationMediums: List<ModelNotificationMediums>) {
        // Clears the old rows so that repeated calls do not add duplicates.
        mediumsContainer.removeAllViews()
        notificationMediums.forEach { mediums ->

            layoutInflater.inflate(R.layout.settings_medium_item, mediumsContainer, false)
                .apply {
                    val button: RadioButton = findViewById(R.id.rb_select_medium)
                    val imgIcon: ImageView = findViewById(R.id.iv_medium_icon)
                    button.isChecked = mediums.isSelected
                    // The radio button only shows the state. Taps go to the row listener set
                    // below.
                    button.isClickable = false

                    if (mediums.iconUrl.isValidText()) {
                        // Loads the icon only for a valid URL. Otherwise the ImageView keeps
                        // whatever the layout gives it.
                        Glide.with(container!!).load(mediums.iconUrl).into(imgIcon)
                    }

                    if (mediums.mediumName.isValidText()) {
                        findViewById<TextView>(R.id.tv_medium_name).text = mediums.mediumName
                        // If several mediums are marked selected, the last valid one wins. With
                        // [SMS selected, WhatsApp selected], activeNotifMediumName ends as
                        // "WhatsApp".
                        if (mediums.isSelected) activeNotifMediumName = mediums.mediumName
                    }

                    // The listener gets this row's radio button and model, so a tap can act on
                    // this medium alone.
                    setOnClickListener(MediumClickListener(0, this@FragmentListAlerts, button, mediums))

                    // Added here because the row was inflated with attachToRoot false.
                    mediumsContainer.addView(this)
                }
        }
    }

    /**
     * The host activity must implement this. onAttach checks for it.
     */
    interface OnFragmentInteractionListener {
        fun redirectToLogingScreen()
    }
}
