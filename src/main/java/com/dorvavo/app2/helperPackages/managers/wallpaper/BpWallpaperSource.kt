/*
 * Sealed type for the two image sources that setWallpaperFromSource accepts.
 */
package com.dorvavo.app2.helperPackages.managers.wallpaper

sealed class BpWallpaperSource {
    data class Url(val url: String) : BpWallpaperSource()
    data class Base64(val base64: String) : BpWallpaperSource()
}
