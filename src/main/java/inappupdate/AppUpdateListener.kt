package inappupdate

/**
 * Hears how a started in-app update goes.
 */
interface AppUpdateListener {
    fun onInstallStatus(status: InstallStatus, msg: String?)
}
