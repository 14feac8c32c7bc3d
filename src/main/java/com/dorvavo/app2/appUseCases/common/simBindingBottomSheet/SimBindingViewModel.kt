/*
 * Drives the SIM binding sheet by turning SimBindingManager callbacks into SimBindingEvent values
 * on a shared flow. The usual path starts with initSimBind, whose success emits
 * InitSimBindingSuccess. Then comes sendDataSms, whose success triggers checkSimBindStatus. That
 * check compares the returned number with the one stored by setUserLoggedInMobileNumber, so that
 * number should be set first. Any failure goes through bindingFailed, which emits SimBindingFailed
 * and notifies the manager.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SimBindingViewModel(private val simBindingManager: SimBindingManager) : ViewModel() {

    private var loggedInUserMobileNumber : String? = null

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<SimBindingEvent>()
    val eventFlow: SharedFlow<SimBindingEvent> = _eventFlow.asSharedFlow()


    /**
     * Keys are lowercase substrings matched without regard to case, and mapOf keeps insertion
     * order, so the first key that matches wins.
     */
    private val simCarrierIconMap = mapOf(
        "airtel" to R.mipmap.ic_prop_airtel,
        "bsnl" to R.mipmap.ic_prop_bsnl,
        "jio" to R.mipmap.ic_prop_jio,
        "mtnl" to R.mipmap.ic_prop_mtnl,
        "vi" to R.mipmap.ic_prop_vi,
        "idea" to R.mipmap.ic_prop_vi,
        "voda" to R.mipmap.ic_prop_vi
    )

    private fun bindingFailed() {
        triggerEvent(SimBindingEvent.SimBindingFailed)
        simBindingManager.bindingFailed()
    }

    fun autoSimSendSms(): Boolean {
        return simBindingManager.autoSimSendSms()
    }

    fun checkSimBindStatus() {
        simBindingManager.checkSimBindStatus(
            onSuccess = { simBindingStatusData, simCardId, data ->
                if(simBindingStatusData.mobile == loggedInUserMobileNumber){
                    triggerEvent(SimBindingEvent.SimBindingSuccessFul)
                }else{
                    triggerEvent(SimBindingEvent.WrongSimSelected)
                }
            },
            onFailure = { e ->
                bindingFailed()
            },
            ignoreMobileCheck = false
        )
    }

    // Returns the icon of the first known carrier whose name appears in carrierName, or -1.
    fun getDrawableId(carrierName: String?): Int {
        if (carrierName.isNullOrEmpty()) {
            return -1
        }

        // Example: "JIO 4G" contains "jio" ignoring case, so it gets the jio icon, while "Unknown"
        // matches no key and falls through to -1.
        for ((key, value) in simCarrierIconMap) {
            if (carrierName.contains(key, true)) {
                return value
            }
        }
        return -1
    }

    fun initSimBind(simInfo: AuthOptionData, retry: Boolean) {
        simBindingManager.initSimBind(
            simInfo, retry,
            onSuccess = { initSimBindData ->
                viewModelScope.launch {
                    // Emitted directly rather than through triggerEvent, so no analytics event is
                    // recorded for it.
                    _eventFlow.emit(SimBindingEvent.InitSimBindingSuccess(initSimBindData))
                }
            },
            onFailure = {
                bindingFailed()
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the manager's resources before reporting the unfinished binding as failed.
        simBindingManager.cleanup()
        bindingFailed()
    }

    fun sendDataSms(context: Context) {
        // The callbacks are positional: the first one runs a status check, the second and fourth
        // report failure, and the third does nothing.
        simBindingManager.sendSimDataSms(context, { checkSimBindStatus() }, { ex -> bindingFailed() }, {}, {bindingFailed()})
    }

    fun sendEventsAnalytics(event : SimBindingEvent) {
        // InitSimBindingSuccess is the only subtype without its own branch, so it lands in the
        // final else and is logged under the wrong-SIM name.
        if(event is SimBindingEvent.SimBindingFailed) AnalyticsManager.recordEvent("CnE_VerificationFail_BottomSheet_Viewed")
        else if(event is SimBindingEvent.SimBindingSuccessFul) AnalyticsManager.recordEvent("CnE_VerificationSuccess_BottomSheet_Viewed")
        else if(event is SimBindingEvent.SimNotFound) AnalyticsManager.recordEvent("CnE_SIM_Not_Found_BottomSheet_Viewed")
        else if(event is SimBindingEvent.SimSelectionRequired) AnalyticsManager.recordEvent("CnE_MobileNumber_Viewed")
        else if(event is SimBindingEvent.WrongSimSelected) AnalyticsManager.recordEvent("CnE_WrongSIMSelected_BottomSheet_Viewed")
        else if(event is SimBindingEvent.SimBindingProcessing) AnalyticsManager.recordEvent("CnE_Verification_Viewed")
        else AnalyticsManager.recordEvent("CnE_WrongSIMSelected_BottomSheet_Viewed")
    }

    fun setUserLoggedInMobileNumber(mobileNumber : String?) {
        loggedInUserMobileNumber = mobileNumber
    }

    fun triggerEvent(event : SimBindingEvent) {
        viewModelScope.launch {
            try {
                // Analytics is recorded only after emit returns, that is, after every collector
                // has received the event.
                _eventFlow.emit(event)
                sendEventsAnalytics(event)
            } catch (e : Exception) {
                // Any failure while emitting or logging is reported as a failed binding.
                _eventFlow.emit(SimBindingEvent.SimBindingFailed)
            }

        }
    }

}
