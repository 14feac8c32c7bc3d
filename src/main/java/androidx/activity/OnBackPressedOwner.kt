package androidx.activity

import androidx.lifecycle.LifecycleOwner

/**
 * An interface used for resources that are capable of reporting an
 * [OnBackPressedDispatcher].
 */

interface OnBackPressedOwner : LifecycleOwner {
    /**
     * The [OnBackPressedDispatcher] associated with this owner.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
