/*
 * Exposes the main coroutine dispatcher through a no-argument function object so it can be passed
 * around as a value.
 */
package com.dorvavo.app2.websupport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object SetQrWallpaperMainDispatcher : () -> MainCoroutineDispatcher {
    override fun invoke(): MainCoroutineDispatcher = Dispatchers.Main
}
