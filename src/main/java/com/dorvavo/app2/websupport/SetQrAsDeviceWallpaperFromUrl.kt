/*
 * Wraps a URL as a wallpaper source for the wallpaper manager. The result goes to the same handler
 * callback that the base64 variant uses.
 */
package com.dorvavo.app2.websupport

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperManager
import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperSource

internal suspend fun setQrAsDeviceWallpaperFromUrl(
    url: String,
    mActivity: FragmentActivity,
    handler: WebSupportHandler
) {
    val source = BpWallpaperSource.Url(url)
    BpWallpaperManager.setWallpaperFromSource(source, mActivity, handler.bpWallpaperSetCallback)
}
