package app.window

import androidx.core.app.MultiWindowModeChangedInfo
import androidx.core.util.Consumer

/**
 * Source of multi-window state changes. Callbacks are removed by passing the same Consumer that
 * was added.
 */
interface MultiWindowModeSource {

    /**
     * Add a [Consumer] to listen for multi-window state changes.
     * @param callback a callback, which takes a [MultiWindowModeChangedInfo].
     */
    fun addOnMultiWindowModeChangedListener(callback: Consumer<MultiWindowModeChangedInfo>)

    /**
     * Remove a [Consumer] which was previously added to listen to multi-window state changes.
     * @param callback a callback previously added to listen for multi-window state change.
     */
    fun removeOnMultiWindowModeChangedListener(callback: Consumer<MultiWindowModeChangedInfo>)
}
