/*
 * Adapts a single value-callback interface to several destinations chosen by opcode. Opcode 0
 * hands the value straight to handler. Opcodes 1 and 2 pass the value and handler to the home
 * presenters, and every other opcode goes to CacheManager.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.appUseCases.home.presenters.HomeActivityPresenter
import com.dorvavo.app2.appUseCases.home.presenters.HomeFragmentPresenter
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import reactive.ValueConsumer

class CacheHomeConsumer(
    val opcode: Int,
    val handler: (Any?) -> Unit
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (opcode) {
            0 -> handler.invoke(value)
            1 -> HomeActivityPresenter.acceptHomeActivityLambda(value, handler)
            2 -> HomeFragmentPresenter.acceptCachedDataLambda(value, handler)
            else -> CacheManager.acceptCacheLambda(value, handler)
        }
    }
}
