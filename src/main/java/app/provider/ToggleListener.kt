package app.provider

import java.io.Serializable

/**
 * Told each time a switch is toggled, with what the switch carries.
 */
interface ToggleListener {
    fun onToggle(serializable: Serializable?)
}
