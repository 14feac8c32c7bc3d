/*
 * Wraps a base64 string as a wallpaper source and passes it to the wallpaper manager. The result
 * is reported through the handler's shared wallpaper-set callback.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperSource

internal suspend fun setQrAsDeviceWallpaperFromBase64(
    byteArray: String,
    mActivity: FragmentActivity,
    handler: WebSupportHandler
) {
    val source = BpWallpaperSource.Base64(byteArray)
    BpWallpaperManager.setWallpaperFromSource(source, mActivity, handler.bpWallpaperSetCallback)
}
