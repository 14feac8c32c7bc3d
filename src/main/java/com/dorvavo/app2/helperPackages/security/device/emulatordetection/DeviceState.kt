/*
 * Detector verdict: either not an emulator, or an emulator with its evidence.
 */
package com.dorvavo.app2.helperPackages.security.device.emulatordetection

sealed class DeviceState {
	
	object NotEmulator : DeviceState()
	
	class Emulator(val source: VerdictSource) : DeviceState()
}
