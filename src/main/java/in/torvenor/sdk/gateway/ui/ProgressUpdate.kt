package `in`.torvenor.sdk.gateway.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible

/**
 * Applies the page load progress; at 100 the loading UI is cleared and the timeout cancelled.
 */
class ProgressUpdate(
    private val fragment: WebviewFragment,
    private val count: Int,
) {
    fun update() {
        fragment.binding?.progress?.setProgress(count)
        // The bar shows only mid-load, e.g. 99 is visible and 100 is hidden.
        fragment.binding?.progress?.isVisible = count < 100

        when {
            // Uses >= so any value above 100 also completes the load.
            count >= 100 -> {
                fragment.binding?.swipeRefresh?.isRefreshing = false
                fragment.binding?.swipeRefresh?.isEnabled = false
                fragment.binding?.progressContainer?.isGone = true
                fragment.binding?.loadingMessage?.text = ""
                if (fragment.timeout != null) {
                    fragment.timeout?.cancel()
                }
            }
            else -> {
                // While loading, the overlay appears only when isTorvenorPage returns true.
                fragment.binding?.progressContainer?.isVisible = fragment.isTorvenorPage()
            }
        }
    }
}
