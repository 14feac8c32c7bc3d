/*
 * Result sink implemented by UpiPluginBridge and ManageMandateHandler. Both the result and the
 * callback may be null.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome

interface UpiResultView{
    fun deliver(result:Outcome?, callback: TPAPWebCallback?)
}
