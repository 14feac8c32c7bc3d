/*
 * Mirrors an ObservableBoolean onto the visibility of the fragment's progress container, and skips
 * the write when the binding or the container is null.
 */
package `in`.torvenor.sdk.gateway.ui

import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

/**
 * Shows or hides the progress container from the observed boolean.
 */
class ProgressVisibilityUpdate(
    private val sender: Observable?,
    private val fragment: WebviewFragment,
) {
    /**
     * The sender must be a non-null ObservableBoolean, otherwise the cast throws.
     */
    fun update() {
        (sender as ObservableBoolean)
            .get()
            .let { isVisible ->
                fragment.binding?.progressContainer?.isVisible = isVisible
            }
    }
}
