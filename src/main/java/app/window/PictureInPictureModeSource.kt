package app.window

import androidx.core.util.Consumer

/**
 * Source of picture-in-picture state changes, reported to each added Consumer as a
 * PictureInPictureModeInfo.
 */
interface PictureInPictureModeSource {

    /**
     * Add a [Consumer] to listen for PiP state changes.
     * @param callback a callback, which takes a [PictureInPictureModeInfo].
     */
    fun addOnPictureInPictureModeChangedListener(callback: Consumer<PictureInPictureModeInfo>)

    /**
     * Remove a [Consumer] which was previously added to listen to PiP state changes.
     */
    fun removeOnPictureInPictureModeChangedListener(callback: Consumer<PictureInPictureModeInfo>)
}
