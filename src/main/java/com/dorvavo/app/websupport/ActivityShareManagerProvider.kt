/*
 * Acts as a factory function: each call to invoke builds a new ShareIntentLauncher bound to the
 * stored activity.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import share.ShareIntentLauncher

class ActivityShareManagerProvider(
    private val activity: BaseActivity
) : () -> ShareIntentLauncher {
    override fun invoke(): ShareIntentLauncher = ShareIntentLauncher(activity)
}
