/*
 * Applies a voice-alert setting chosen at construction, but only once the incoming flag confirms
 * it.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.managers.mediaplayer.MediaPlayerManager

class ChangeAudioAlertStatusAction(private val isTtsEnable: Boolean) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // On false nothing changes; on true the player is switched first, and then the choice is
        // saved to preferences.
        if (it) {
            if (isTtsEnable)
                MediaPlayerManager.enableVoiceAlert()
            else
                MediaPlayerManager.disableVoiceAlert()
            SharedPrefUtils.changeTtsStatus(isTtsEnable)
        }
    }
}
