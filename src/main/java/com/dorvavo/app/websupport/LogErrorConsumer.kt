/*
 * Error callback that forwards each Throwable to HelperUtils.logException.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.HelperUtils

object LogErrorConsumer : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        HelperUtils.logException(error)
    }
}
