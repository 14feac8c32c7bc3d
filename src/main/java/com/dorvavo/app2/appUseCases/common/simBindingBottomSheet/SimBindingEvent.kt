/*
 * Defines the closed set of outcomes that the SIM binding view model emits. All are stateless
 * singletons except InitSimBindingSuccess, which carries the InitSimBindData returned by the
 * manager.
 */
package com.dorvavo.app2.appUseCases.common.simBindingBottomSheet

import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData

sealed class SimBindingEvent {
    object SimBindingSuccessFul : SimBindingEvent()
    object SimBindingProcessing : SimBindingEvent()
    object SimBindingFailed : SimBindingEvent()
    object WrongSimSelected : SimBindingEvent()
    object SimSelectionRequired : SimBindingEvent()
    object SimNotFound : SimBindingEvent()
    data class InitSimBindingSuccess(val data : InitSimBindData) : SimBindingEvent()
}
