package app.settings

/**
 * Opens the settings its screen offers.
 */
interface SettingsListener {
    fun openSettings()
}
