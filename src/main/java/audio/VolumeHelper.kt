package audio

import android.media.AudioManager
import android.os.Build

object VolumeHelper {
    /**
     * The lowest volume the music stream can be set to (0 on every release before Android 9).
     */
    fun getMinVolume(audioManager: AudioManager): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) else 0
}
