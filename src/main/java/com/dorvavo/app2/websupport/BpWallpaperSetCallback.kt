/*
 * Reports the result of setting the QR wallpaper to the web view. An error passes its text through
 * unchanged, while success first records an analytics event and then signals the page.
 */
package com.dorvavo.app2.websupport

import android.webkit.WebView
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpDeviceInfoHelper
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperManager
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class BpWallpaperSetCallback(val webView: WebView) :
    BpWallpaperManager.WallpaperSetCallback {
    override fun onWallpaperSetError(error: String) {
        WebSupportCallback.callbackSetQrWallpaperError(webView, error)
    }

    override fun onWallpaperSetSuccess() {
        // Records the event before notifying the web view, tagged with the merchant id, device
        // name and the fixed product QR.
        AnalyticsManager.recordEventWithParams(
            "set_wallpaper_succeeded", hashMapOf(
                Pair(
                    "merchant_id",
                    UserInfoManager.getMid()
                ),
                Pair(
                    "device_model",
                    BpDeviceInfoHelper.deviceName
                ),
                Pair("product", "QR")
            )
        )
        WebSupportCallback.callbackSetQrWallpaperSuccess(webView)
    }
}
