/*
 * Callbacks that AuthPresenter uses to report SIM-binding outcomes to the screen; the interface
 * also inherits onDeviceAlreadyRegistered from DeviceAlreadyRegisteredView.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus

interface AuthView: DeviceAlreadyRegisteredView {
    fun onLoginSuccess(data: LoginVerifyOtpData)
    /**
     * initSimBindData may be null, and simCardId comes straight from the manager's status
     * callback.
     */
    fun onSimBindSuccess(status: SimbindingStatus, simCardId: String, initSimBindData: InitSimBindData?)
    fun onInitSimBindSuccess(data: InitSimBindData)
    fun onCancelSimBindResponse()
    fun onSimBindFailed()
    fun onAccountDeleted(msg: String)
}
