package app.ui.actions

/**
 * Sets up an animator to fade its view out from the view's current alpha.
 */
interface FadeOutListener {
    fun animateFadeOut()
}
