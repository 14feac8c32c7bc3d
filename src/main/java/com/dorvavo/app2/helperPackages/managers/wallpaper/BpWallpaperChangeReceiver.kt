/*
 * Reports the system wallpaper-change broadcast to a WallpaperSetCallback as a success; a null
 * callback is ignored.
 */
package com.dorvavo.app2.helperPackages.managers.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dorvavo.app2.helperPackages.managers.wallpaper.BpWallpaperManager.WallpaperSetCallback

class BpWallpaperChangeReceiver(
    private val callback: WallpaperSetCallback?
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Case-sensitive match; a null action never matches.
        if (intent.action.equals(Intent.ACTION_WALLPAPER_CHANGED, false)) {
            callback?.onWallpaperSetSuccess()
        }
    }
}
