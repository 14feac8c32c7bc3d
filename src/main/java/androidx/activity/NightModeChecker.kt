/*
 * Tells whether a Resources configuration is in night mode, for use as a Resources-to-Boolean
 * function.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources

object NightModeChecker : Function1<Resources, Boolean> {
    override fun invoke(resources: Resources): Boolean {
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give false.
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
