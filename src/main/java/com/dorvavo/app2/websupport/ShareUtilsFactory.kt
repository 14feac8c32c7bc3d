/*
 * Builds a new BpShareImpl from the handler's activity on each call; AppsflyerShareCallback uses
 * it as a lazy initializer.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl

class ShareUtilsFactory(private val handler: WebSupportHandler) : () -> BpShareImpl {
    override fun invoke(): BpShareImpl {
        return BpShareImpl(handler.activity)
    }
}
