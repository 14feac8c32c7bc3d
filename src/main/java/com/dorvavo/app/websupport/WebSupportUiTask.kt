/*
 * Runs small UI-thread actions for the controller by opcode. Opcode 0 hides the loader if one
 * exists. Every other opcode shows a toast and reports INVALID_PARAMS with false to the page.
 */
package com.dorvavo.app.websupport

import android.widget.Toast
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class WebSupportUiTask(
    val owner: WebSupportController,
    val opcode: Int
) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> {
                val loader = owner.loaderView
                if (loader != null) {
                    loader.hideLoader()
                }
            }
            else -> {
                Toast.makeText(DorvaVoApplication.appContext, "INVALID UPI INTENT", Toast.LENGTH_LONG).show()
                WebSupportCallback.callBackPSPDialogInfo(owner.webView, false, "INVALID_PARAMS")
            }
        }
    }
}
