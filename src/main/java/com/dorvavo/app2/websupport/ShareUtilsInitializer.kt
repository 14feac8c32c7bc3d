/*
 * Builds a new share implementation bound to the stored activity on every call, so callers decide
 * when it is created.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl

internal class ShareUtilsInitializer(private val activity: FragmentActivity) :
    Function0<BpShareImpl> {
    override fun invoke(): BpShareImpl {
        return BpShareImpl(activity)
    }
}
