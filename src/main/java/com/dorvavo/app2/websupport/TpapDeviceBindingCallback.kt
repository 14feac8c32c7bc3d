/*
 * After device binding completes, takes the device reference id from the result. If the handler's
 * permission check passes, it starts UPI SDK initialisation with the stored binding options.
 * Binding failures reach the page as a DEVICE_BINDING_STATUS update with the error and code.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONArray

internal class TpapDeviceBindingCallback constructor(
    private val handler: WebSupportHandler,
    private val permission: JSONArray,
    private val forceDeviceBinding: Boolean?,
    private val simSlotIndex: String?,
    private val operatorName: String?,
    private val mobile: String?,
    private val activity: FragmentActivity
) : TPAPWebCallback {
    override fun onComplete(data: Any?) {
        var deviceRefId = ""
        // Non-map data, or a missing or non-string id, leaves the id empty.
        if (data is HashMap<*, *>) {
            deviceRefId = (data["device_reference_id"] as? String).orEmpty()
        }
        // When the permission check fails, initialisation is skipped without any callback from
        // here.
        if (!handler.permissionlogic(permission)) return
        handler.initializeUPISDK(forceDeviceBinding, simSlotIndex, operatorName, mobile, activity, deviceRefId)
    }

    override fun onFailed(data: Any?, error: String, errorCode: String) {
        WebSupportCallback.onInitSdkStatusUpdated(handler.webView, "DEVICE_BINDING_STATUS", error, errorCode)
    }
}
