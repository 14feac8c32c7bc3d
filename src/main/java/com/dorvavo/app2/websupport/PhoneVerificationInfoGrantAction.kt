/*
 * Answers the page's phone verification request once the permission result arrives. With
 * permission and an available SIM, it flattens the SIM card data into a map, merges the request
 * params into it and sends the JSON. With permission but no SIM, it sends only the params. Without
 * permission, it sends basic phone info. Failure paths report false with an empty string instead
 * of throwing.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONObject
import io.reactivex.Observable

internal class PhoneVerificationInfoGrantAction(
    private val param: Map<String, String>,
    private val handler: WebSupportHandler
) : (GrantResult) -> Unit {

    override fun invoke(grantRes: GrantResult) {
        // Only the first component of GrantResult, whether permission was granted, is used.
        val (isPermissionGranted, _) = grantRes
        if (isPermissionGranted) {
            try {
                if (SimCardUtils.isSimAvailable(DorvaVoApplication.getContext())) {
                    // The SIM cards are read eagerly, before subscribe runs. An exception from
                    // that read reaches the outer catch, not the subscriber's error handler.
                    Observable.just(SimCardUtils.getAvailableSimCards(DorvaVoApplication.getContext()))
                        .map { sims ->
                            WebSupportHelper.changeSimCardDataToFlatMap(sims)
                        }
                        .subscribe(
                            { response ->
                                try {
                                    // Params are added after the SIM data, so a param key that
                                    // matches a SIM field overwrites it.
                                    response.putAll(param)
                                    val jsonResponse = JSONObject(response)
                                    WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, true, jsonResponse.toString())
                                } catch (e: Exception) {
                                    WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, false, "")
                                }
                            },
                            { e ->
                                WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, false, "")
                            }
                        )
                } else {
                    val jsonResponse = JSONObject(param as Map<*, *>)
                    WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, true, jsonResponse.toString())
                }
            } catch (e: Exception) {
                WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, false, "")
            }
        } else {
            try {
                // Basic phone info needs no permission and is still reported as success.
                val jsonResponse = JSONObject(WebSupportHelper.getBasicPhoneInfo() as Map<*, *>)
                WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, true, jsonResponse.toString())
            } catch (e: Exception) {
                WebSupportCallback.callbackPhoneVerificationInfo(handler.webView, false, "")
            }
        }
    }
}
