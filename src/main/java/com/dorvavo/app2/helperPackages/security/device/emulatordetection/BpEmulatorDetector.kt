/*
 * Builds an emulator detector from chosen checks: each Builder call appends a property-based or
 * sensor-based detector, and build wraps them in a ComplexEmulatorDetector that merges their
 * verdicts.
 */
package com.dorvavo.app2.helperPackages.security.device.emulatordetection

import android.content.Context

import com.dorvavo.app2.helperPackages.security.device.emulatordetection.property.PropertiesEmulatorDetector
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.sensor.SensorEmulatorDetector

abstract class BpEmulatorDetector {
	
	abstract suspend fun getState(): DeviceState
	
	class Builder(private val context: Context) {
		/**
		 * Builder call order sets the order in which verdicts are checked, and calling a method
		 * twice adds a duplicate detector.
		 */
		private val emulators = mutableListOf<BpEmulatorDetector>()
		
		fun checkProperties(): Builder {
			emulators.add(PropertiesEmulatorDetector())
			return this
		}
		
		fun checkSensors(): Builder {
			emulators.add(SensorEmulatorDetector(context))
			return this
		}
		
		fun build(): BpEmulatorDetector {
			// With no checks added, the result reports NotEmulator.
			return ComplexEmulatorDetector(emulators)
		}
	}
}
