/*
 * Routes a click to behaviour chosen by kind, casting target to the type that kind expects, so a
 * mismatched pair fails at the cast with ClassCastException. Most kinds forward to one method on
 * the target; kind 0 opens the settlement settings screen, kind 1 recentres the order map, and the
 * else branch opens a dialog for a tapped saved card. Kind 5 holds most of the logic: it validates
 * the add-agent dialog's name and number, then updates an existing agent over the network, adds a
 * new agent directly, or fills a payment-mode list built from a bundled JSON asset.
 */
package app.ui

import adapters.AgentAdapter
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.x0_2
import androidx.compose.animation.core.StringBuilders
import androidx.compose.ui.graphics.colorspace.r_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.geo.MapPresenter
import cards.CardSelectionHandler
import cards.SavedCardsAdapter
import com.dorvavo.app.appUseCases.components.HomeHeaderDetails
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount
import com.dorvavo.app.appUseCases.settings.api.SettingsApi
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.AddAgentPaymentMode
import com.dorvavo.app.appUseCases.settings.models.PaymentOptions
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.devConsole.ActivityDevConsole
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app2.appUseCases.common.PermissionInfoDialog
import com.dorvavo.app2.appUseCases.onboarding.dialogs.DialogReAuthenticate
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.google.android.gms.maps.model.LatLng
import prefs.PreferenceStore
import app.agent.AddAgentDialog
import app.agent.AgentFailureListener
import app.home.callbacks.HomeHeaderListener
import java.io.IOException
import java.io.InputStream

/**
 * target and kind are fixed at construction; kind picks the branch in onClick and target must be
 * the type that branch casts to.
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A null headerListener makes the click do nothing; otherwise it must be a
                // HomeHeaderListener, whose home fragment both records the event and starts the
                // activity.
                val listener = (target as HomeHeaderDetails).headerListener
                if (listener != null) {
                    val fragment = (listener as HomeHeaderListener).home
                    fragment.recordEvent("bpb_home_header_clicked")
                    val intent = Intent(fragment.context, ActivitySettlementSetting::class.java)
                    // An instance already on top is reused rather than stacked again.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                val map = target as FragmentOrderQrMap
                // Prefer the current location, then the saved one, else ask for a location.
                if (MapPresenter.isValidLatLng(map.latitude, map.longitude)) {
                    map.updateMapLocation(LatLng(map.latitude, map.longitude))
                } else if (MapPresenter.isValidLatLng(map.previousLatitude, map.previousLongitude)) {
                    map.updateMapLocation(LatLng(map.previousLatitude, map.previousLongitude))
                } else {
                    // With neither coordinate pair valid the map is not moved here, and the
                    // permission check is left to take over.
                    map.checkLocationPermission()
                }
            }
            2 -> (target as ActivityPaywall).onPayNowClicked()
            3 -> (target as FragmentMerchantDetails).presenter.redirectToCategoryScreen()
            // Kinds 4, 7 and 8 pass the clicked view on as well as the target, unlike kinds 2 and
            // 3.
            4 -> FragmentBankAccount.onIfscClicked(target as FragmentBankAccount, view)
            5 -> {
                val dialog = target as AddAgentDialog
                // These values are read once for validation; the edit flow reads them again from
                // the dialog after hiding it.
                val name = dialog.selectedName
                val number = dialog.selectedMobile
                val fragment = dialog.listener as FragmentListAlerts
                // The number error stays hidden unless a check below sets this to View.VISIBLE.
                var visibility = View.GONE
                // Both texts must pass isValidText and the number must be exactly 10 characters,
                // so a 13-character entry with a leading plus goes to the error branch below even
                // if its digits are valid.
                if (StringUtils2.isValidText(name) && StringUtils2.isValidText(number) && number.length == 10) {
                    if (view != null) {
                        // The keyboard is hidden from the clicked view's window first; a missing
                        // InputMethodManager only skips this step.
                        val systemService =
                            dialog.context.getSystemService("input_method") as InputMethodManager?
                        if (systemService != null) {
                            systemService.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                    // isEditFlow picks between updating an existing agent and adding a new one.
                    if (dialog.isEditFlow) {
                        dialog.hide()
                        val agentName = dialog.selectedName
                        val agentNumber = dialog.selectedMobile
                        val presenter = fragment.agentPresenter
                        // pendingAgentId is sent as the current notification value, so the request
                        // names the agent by its present number.
                        val currentNumber = fragment.pendingAgentId
                        val notifMedium = fragment.activeNotifMediumName
                        val alertsView = presenter.view
                        // All three values must be non-empty; otherwise no loader is shown and a
                        // generic error message appears instead.
                        if (StringUtils2.isNotEmpty(currentNumber) && StringUtils2.isNotEmpty(agentName) &&
                            StringUtils2.isNotEmpty(agentNumber)
                        ) {
                            (alertsView as FragmentListAlerts).showLoader("", "only_loader")
                            // onSuccess and onError are both bound to the presenter and handed to
                            // enqueueWithListener below.
                            val onSuccess = r_2(presenter, 9)
                            val onError = AgentFailureListener(presenter)
                            val request = HashMap<String, String?>()
                            request["notfType"] = notifMedium
                            request["notfValue"] = currentNumber
                            // "91" is prepended to the 10 digits checked above, so the new value
                            // sent is 12 characters long.
                            request["newNotfValue"] = "91" + agentNumber
                            request["newContactPerson"] = agentName
                            val url = x0_2.o().toString()
                            val call = RetrofitFactory.buildRetrofit(url, true)
                                .create(SettingsApi::class.java).updateAgent(request)
                            // The call is enqueued rather than run here, so onClick returns before
                            // any response while the loader stays on screen.
                            NetworkUtils.enqueueWithListener(call, onSuccess, onError)
                        } else {
                            (alertsView as FragmentListAlerts).showMessage("Something went wrong", true, true)
                        }
                    } else {
                        val options: PaymentOptions? = dialog.paymentOptions
                        // Free users skip the mode list: the first option, if non-empty, becomes
                        // searchText and the agent is added at once.
                        if (options != null && options.isFreeUser()) {
                            if (options.getOptionToUse().size > 0) {
                                val option = options.getOptionToUse()[0] as String
                                if (StringUtils2.isNotEmpty(option)) {
                                    dialog.searchText = option
                                }
                            }
                            // searchText keeps its earlier value when there are no options or the
                            // first option is empty.
                            fragment.addAgent2(dialog.selectedName, dialog.selectedMobile, dialog.searchText)
                        } else {
                            // Users with null options or who are not free see the mode list in
                            // place of the header and the empty state.
                            dialog.headerLayout.visibility = View.GONE
                            dialog.modesLayout.visibility = View.VISIBLE
                            dialog.emptyLayout.visibility = View.GONE
                            // The builder lives outside the try so that whatever was read before
                            // an IOException is still used as the JSON.
                            val builder = StringBuilder()
                            var json: String
                            try {
                                val stream: InputStream = DorvaVoApplication.instance.assets
                                    .open("add_agent_payment_mode.json")
                                // use closes the stream whether the loop stops at -1 or throws.
                                stream.use {
                                    while (true) {
                                        val read = stream.read()
                                        if (read == -1) {
                                            break
                                        }
                                        builder.append(read.toChar())
                                    }
                                }
                                json = builder.toString()
                            } catch (e: IOException) {
                                HelperUtils.logException(e)
                                json = builder.toString()
                            }
                            // New modes are appended to the dialog's existing paymentModes list;
                            // nothing here clears it first.
                            val modes = dialog.paymentModes
                            if (StringUtils2.isNotEmpty(json)) {
                                val map = HelperUtils.parseJsonMap(json)
                                if (options != null && options.getOptionToUse().size > 0) {
                                    // Modes follow the order of getOptionToUse; keys absent from
                                    // the JSON map, or mapped to null, are skipped.
                                    for (option in options.getOptionToUse()) {
                                        val key = option as String
                                        if (map[key] != null) {
                                            val entry = map[key] as Map<*, *>?
                                            if (entry != null) {
                                                val mode = AddAgentPaymentMode()
                                                mode.setTitle(entry["title"].toString())
                                                // Description and highlight are set only when both
                                                // required amounts are non-empty; otherwise a mode
                                                // carries just its title and key.
                                                if (StringUtils2.isNotEmpty(options.getRequireBPBalance()) &&
                                                    StringUtils2.isNotEmpty(options.getRequireLoyaltyPoints())
                                                ) {
                                                    val amount: String = if ("bpBalance" == key) {
                                                        "\u20b9" + options.getRequireBPBalance()
                                                    } else {
                                                        options.getRequireLoyaltyPoints()
                                                    }
                                                    mode.setDescription(
                                                        StringBuilders.startingWith(amount).append(entry["desc"]).toString()
                                                    )
                                                    // The highlight is the same amount followed by the
                                                    // entry's highlight text, so an amount of "100" with
                                                    // highlight " points" gives "100 points".
                                                    mode.setHighlight(amount + entry["highlight"])
                                                }
                                                mode.setKey(key)
                                                modes.add(mode)
                                            }
                                        }
                                    }
                                }
                            }
                            // The first row is selected, and when any mode exists its key becomes
                            // searchText. With no modes, searchText keeps its earlier
                            // value.
                            dialog.updateHighlight(0)
                            if (modes != null && modes.size > 0) {
                                dialog.searchText = (modes[0] as AddAgentPaymentMode).getKey()
                            }
                            // The adapter receives the same modes list, so its rows follow the
                            // order built above.
                            val adapter = AgentAdapter(modes, r_2(dialog, 8))
                            dialog.agentAdapter = adapter
                            dialog.modesList.adapter = adapter
                            dialog.modesList.layoutManager = LinearLayoutManager(dialog.context)
                            dialog.modesList.isNestedScrollingEnabled = false
                            // show() runs after the adapter and layout manager are attached, so
                            // the dialog opens with its list already filled.
                            dialog.show()
                        }
                    }
                } else {
                    // The name error shows only when the name is empty.
                    dialog.emptyTitle.visibility = if (StringUtils2.isNotEmpty(dialog.selectedName)) View.GONE else View.VISIBLE
                    val numberError = dialog.emptyMessage
                    // A leading "+" is dropped before checking; spaces and dashes are removed only
                    // for isValidMobile, not for PHONE_PATTERN.
                    var phone = dialog.selectedMobile
                    if (StringUtils2.isNotEmpty(phone)) {
                        // substring(0, 1) is reached only after isNotEmpty, so the string has at
                        // least one character.
                        if ("+" == phone.substring(0, 1)) {
                            phone = phone.substring(1)
                        }
                        // The number error shows when either check fails, and also when the number
                        // is empty.
                        if (!ResponseUtils.PHONE_PATTERN.matcher(phone).matches() ||
                            !ResponseUtils.isValidMobile(phone.replace(" ", "").replace("-", ""))
                        ) {
                            visibility = View.VISIBLE
                        }
                    } else {
                        visibility = View.VISIBLE
                    }
                    // Both error views are set on every rejected click, so an error fixed since
                    // the last click is hidden again.
                    numberError.visibility = visibility
                }
            }
            6 -> {
                val console = target as ActivityDevConsole
                // dev_visa is removed before checkDevVisa runs, so the check sees it absent.
                PreferenceStore.getInstance().remove("dev_visa")
                console.checkDevVisa()
                throw NullPointerException()
            }
            7 -> PermissionInfoDialog.onPermissionClicked(target as PermissionInfoDialog, view)
            8 -> DialogReAuthenticate.onReAuthenticateClick(target as DialogReAuthenticate, view)
            else -> {
                // Kinds outside 0 to 8 land here and expect target to be a saved-card row holder.
                val holder = target as SavedCardsAdapter.CardHolder
                val adapter = holder.adapter
                val host = adapter.host
                // The tapped card is found by the holder's adapter position in adapter.cards.
                val position = holder.adapterPosition
                val card: SavedCardsResponse.SavedCards = adapter.cards[position]
                val svc = host as CardSelectionHandler
                val ui = svc.checkout
                val activity = ui.activity as CashfreeNativeCheckoutActivity
                val shown = activity.A
                // A card dialog still showing from an earlier tap is dismissed first, so A tracks
                // at most one open dialog.
                if (shown != null && shown.isShowing) {
                    activity.A.dismiss()
                }
                val cardDialog = com.cashfree.pg.ui.hidden.checkout.dialog.p_2(activity, activity.t, card, activity)
                // The new dialog is stored in A before show(), so the next tap can dismiss it.
                activity.A = cardDialog
                cardDialog.show()
            }
        }
    }
}
