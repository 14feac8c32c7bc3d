package app.ui.actions

/**
 * Sets up the values and duration of an animator before it starts.
 */
interface AnimatorSetup {
    fun configureAnimator()
}
