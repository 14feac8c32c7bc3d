package app.ui.actions

import android.animation.ValueAnimator
import android.view.View

/**
 * An animator that runs on one view; the listener that sets its values up reads the view back.
 */
open class AlphaHolder(@JvmField val view: View) : ValueAnimator()
