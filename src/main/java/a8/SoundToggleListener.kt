package a8

import android.widget.CompoundButton
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.utils.TtsManager
import api.callback.ResultCallback
import prefs.PreferenceStore

/**
 * The alert settings' sound switch: stores the choice, says it aloud, shows it in the icon and sends
 * it to the server (whose answer changes nothing on screen).
 */
class SoundToggleListener(private val fragment: FragmentListAlerts) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        PreferenceStore.getInstance().putBoolean("tts_status", isChecked)
        TtsManager.getInstance().speakText(if (isChecked) "Audio alert ON" else "Audio alert OFF")
        fragment.ttsIcon.setBackgroundResource(if (isChecked) R.drawable.ic_settings_sound_on else R.drawable.ic_settings_sound_off)
        MerchantApiCalls.updateTtsStatus(isChecked, ResultCallback<Any?> { }, ErrorCallback<Any?> { })
    }
}
