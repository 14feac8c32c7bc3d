/*
 * After a successful save, stores the requested text-to-speech flag under tts_status; a failed
 * save leaves the preference unchanged.
 */
package com.dorvavo.app.websupport

import prefs.PreferenceStore

class TtsStatusUpdater(
    private val isTtsEnable: Boolean
) : Function1<Boolean, Unit> {

    override fun invoke(saved: Boolean) {
        if (saved) {
            PreferenceStore.getInstance().putBoolean("tts_status", isTtsEnable)
        }
    }
}
