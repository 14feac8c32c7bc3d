package app.window

/**
 * Holds whether the window is in picture-in-picture mode.
 */
class PictureInPictureModeInfo(@JvmField val inPictureInPictureMode: Boolean)
