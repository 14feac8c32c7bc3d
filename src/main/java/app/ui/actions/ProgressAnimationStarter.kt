package app.ui.actions

/**
 * Sets up the values and duration of a progress bar's animation before it starts.
 */
interface ProgressAnimationStarter {
    fun startProgressAnimation()
}
