/*
 * Forwards a successful API response, or null, to the settlement action callback as
 * Outcome.Success, along with the web callback.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import app.result2.Outcome
import app.state.UpiPluginBridge
import java.util.HashMap

class ApiSuccessCallback(

    private val apiResponse: UpiPluginBridge.SettlementActionCallback,
    private val callback: TPAPWebCallback

) : (HashMap<String, Any>?, Int) -> Unit {
    override fun invoke(response: HashMap<String, Any>?, responseCode: Int) {
        // Only code 200 is forwarded; any other code, such as 201, ends here with nothing
        // delivered.
        if (responseCode == 200)
            apiResponse.deliver(Outcome.Success(response), callback)
    }
}
