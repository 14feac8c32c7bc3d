/*
 * Evidence carried by an emulator verdict: suspect property pairs or suspect sensor values.
 */
package com.dorvavo.app2.helperPackages.security.device.emulatordetection

sealed class VerdictSource {
	
	class Properties(val suspectDeviceProperties: List<Pair<String, String>>) : VerdictSource()
	
	class Sensors(val suspectSensorValues: List<String>) : VerdictSource()
}
