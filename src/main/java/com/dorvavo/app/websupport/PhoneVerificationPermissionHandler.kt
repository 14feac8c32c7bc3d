/*
 * Answers the web page's phone verification request once a permission result arrives. With
 * permission, it reads the SIM list, maps it through SimInfoMapper and hands it to
 * PhoneVerificationInvoker, with stream errors going to PhoneVerificationErrorHandler. If there is
 * no active subscription list, the original parameters are sent back as JSON instead. Without
 * permission, only the install and device identifiers are sent. An exception on either path
 * reports failure with an empty payload.
 */
package com.dorvavo.app.websupport

import android.telephony.SubscriptionManager
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app.helperPackages.utils.SimInfoUtils
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONObject
import prefs.PreferenceStore

class PhoneVerificationPermissionHandler(
    private val param: HashMap<String, String>,
    private val controller: WebSupportController
) : Function1<GrantResult2, Unit> {

    override fun invoke(result: GrantResult2) {
        if (result.granted) {
            try {
                // A null active subscription list sends the request parameters back unchanged,
                // skipping SIM lookup.
                if (SubscriptionManager.from(DorvaVoApplication.appContext).activeSubscriptionInfoList != null) {
                    // SIM details are resolved first and then sent to the page
                    io.reactivex.Observable.just(SimInfoUtils.getSimInfoList(DorvaVoApplication.appContext))
                        .map(SimInfoMapper.instance)
                        .subscribe(
                            PhoneVerificationInvoker(param, controller),
                            PhoneVerificationErrorHandler(controller)
                        )
                } else {
                    val jsonObj = JSONObject(param)
                    WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, true, jsonObj.toString())
                }
            } catch (e: Exception) {
                // Exceptions thrown while reading subscriptions or building the SIM list happen
                // before the stream exists, so they land here rather than in the error handler.
                WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, false, "")
            }
        } else {
            try {
                val map = HashMap<String, String>()
                // A missing install_id falls back to an empty string.
                map["install_id"] = PreferenceStore.getString("install_id", "")
                map["device_id"] = AppInfoManager.deviceId
                val jsonObj = JSONObject(map)
                // This is reported as success, with the identifier map taking the place of SIM
                // details.
                WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, true, jsonObj.toString())
            } catch (e: Exception) {
                WebSupportCallback.callbackPhoneVerificationInfo(controller.webView, false, "")
            }
        }
    }
}
