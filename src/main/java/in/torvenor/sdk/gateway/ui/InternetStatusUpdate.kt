/*
 * Reflects an ObservableBoolean online flag in the fragment's connectivity banner: the flag picks
 * the message and the background colour, and being online hides the container. Each write goes
 * through safe calls, so a null binding or view leaves the UI untouched.
 */
package `in`.torvenor.sdk.gateway.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import `in`.torvenor.sdk.gateway.R

/**
 * Updates the connectivity banner (text, colour and visibility) from the observed online state.
 */
class InternetStatusUpdate(
    private val sender: Observable?,
    private val fragment: WebviewFragment,
) {
    /**
     * The sender must be a non-null ObservableBoolean, because a null or any other Observable type
     * makes the cast throw.
     */
    fun update() {
        (sender as ObservableBoolean)
            .get()
            .let { isOnline ->
                fragment.binding?.no?.text = fragment.getString(
                    when (isOnline) {
                        true -> R.string.back_online
                        else -> R.string.no_internet_connection
                    }
                )
                fragment.binding?.binderNoInternetContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        when (isOnline) {
                            true -> R.color.green
                            else -> R.color.red
                        }
                    ))
                // A true flag sets isGone, so being online hides the banner and being offline
                // shows it.
                fragment.binding?.binderNoInternetContainer?.isGone = isOnline
            }
    }
}
