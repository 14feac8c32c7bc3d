package inappupdate

/**
 * Progress of a flexible update: Restart once it is downloaded and waits to be installed, Normal
 * for a message to show.
 */
enum class InstallStatus {
    Restart,
    Normal
}
