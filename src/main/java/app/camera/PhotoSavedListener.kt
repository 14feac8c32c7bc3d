package app.camera

import java.io.File

/**
 * Told when the camera has saved a photo to its file.
 */
interface PhotoSavedListener {
    fun onPhotoSaved(file: File)
}
