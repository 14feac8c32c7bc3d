/*
 * Combines several detectors into one that reports an emulator if any of them does.
 */
package com.dorvavo.app2.helperPackages.security.device.emulatordetection

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ComplexEmulatorDetector(
    private val detectors: Collection<BpEmulatorDetector>
) : BpEmulatorDetector() {
    // Runs all detectors concurrently; the first emulator verdict wins.
    override suspend fun getState(): DeviceState = coroutineScope {
        // All results are awaited before the search, so the first emulator verdict in collection
        // order wins, not the quickest; an empty collection gives NotEmulator.
        return@coroutineScope detectors
            .map { async { it.getState() } }
            .map { it.await() }
            .firstOrNull { it is DeviceState.Emulator } ?: DeviceState.NotEmulator
    }
}
