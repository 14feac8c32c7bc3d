/*
 * A single callback for a screen that is told the device is already registered.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

interface DeviceAlreadyRegisteredView {
    fun onDeviceAlreadyRegistered()
}
