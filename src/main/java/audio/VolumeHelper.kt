package audio

import android.media.AudioManager

object VolumeHelper {
    /**
     * The lowest volume the music stream can be set to (0 on every release before Android 9).
     */
    fun getMinVolume(audioManager: AudioManager): Int =
        audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
}
