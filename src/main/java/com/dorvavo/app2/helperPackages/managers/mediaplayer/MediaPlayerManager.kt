/*
 * Speaks a payment amount by turning it into a sequence of raw audio clip names, resolving them to
 * resource ids, joining those clips into one file in app storage and playing it with a single
 * shared MediaPlayer. The amount is grouped the Indian way, into crore, lakh, thousand and the
 * rest, followed by rupees and paise. playSound drives the whole path: createMap fills
 * audioFilesMap, convertNumberToWords reads it, audioSource receives the ids, and
 * mergeAndPlayAudio writes the file and then starts playback. When playback completes, the merged
 * file is deleted and both audioFilesMap and audioSource are cleared, so the map has to be rebuilt
 * before every conversion. The same player field also plays the standalone enable-alert clip, and
 * the volume of the music stream can be read back as JSON.
 */
package com.dorvavo.app2.helperPackages.managers.mediaplayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import audio.VolumeHelper
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

object MediaPlayerManager {
    /**
     * Place values for the grouping in convertNumberToWords, where a crore is 10,000,000 and a
     * lakh is 100,000. createMap also uses these numbers as keys for the unit0 to unit3 clips.
     */
    private const val ONE_THOUSAND = 1000

    private const val TEN = 10

    private const val ONE_HUNDRED = 100

    private const val ONE_LAKH = 100000

    private const val ONE_CRORE = 10000000

    /**
     * Only one player is held at a time, and each new playback releases the previous instance
     * before replacing it.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Maps a number to its clip name, for example 7 to num7, 40 to num40 and 1000 to unit1. It is
     * filled by createMap and emptied after each merged playback, so a lookup made without a fresh
     * createMap falls back to an empty name.
     */
    private val audioFilesMap = LinkedHashMap<Int, String>()

    /**
     * Raw resource ids in play order. Cleared before each announcement and when merged playback
     * completes.
     */
    private val audioSource = ArrayList<Int>()

    fun disableVoiceAlert() {
        mediaPlayer?.release()
    }

    /**
     * Releases any current player before creating one for the audio_alert_enable raw clip. The
     * completion listener releases that player once the clip ends.
     */
    fun enableVoiceAlert() {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(
            DorvaVoApplication.context,
            getFileSource("audio_alert_enable")
        )
        mediaPlayer?.start()
        mediaPlayer?.setOnCompletionListener {
            it.release()
        }
    }

    /**
     * Returns the maximum, minimum and current volume of the music stream as one JSON object
     * string under fixed keys.
     */
    fun getCurrentVolume(): String {
        val audioManager =
            DorvaVoApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVol =
            audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
        val minVol = VolumeHelper.getMinVolume(audioManager)
        val currentVol =
            audioManager.getStreamVolume(
                AudioManager.STREAM_MUSIC
            )
        return Gson().toJson(
            mapOf(
                "stream_type" to "STREAM_MUSIC",
                "max_volume" to maxVol,
                "min_volume" to minVol,
                "current_volume" to currentVol
            )
        )
    }

    /**
     * Splits the whole part into crore, lakh, thousand and a last group, each of up to three
     * digits, and turns the fraction into paise. For 12345.75 the groups are 12 thousand and 345,
     * which gives num12 unit1 num3 unit0 num40 num5 rupees num70 num5 paise. A zero whole part
     * yields only num0, with no rupees clip, before any paise.
     */
    private fun convertNumberToWords(number: Double): MutableList<String> {
        var wholeNumberRemnant = number.toInt()
        // The fraction times 100 goes through its string form and is rounded half up. For 0.29 the
        // product is 28.999999999999996, which rounds to 29 paise, whereas toInt would give 28.
        val decimalNumberRemnant =
            BigDecimal(((number - wholeNumberRemnant) * 100).toString()).setScale(0, RoundingMode.HALF_UP).toInt()

        val audioFiles: MutableList<String> = ArrayList()
        if (wholeNumberRemnant == 0) {
            audioFiles.add("num0")
        } else {

            val crore = wholeNumberRemnant / ONE_CRORE
            wholeNumberRemnant %= ONE_CRORE

            val lakh = wholeNumberRemnant / ONE_LAKH
            wholeNumberRemnant %= ONE_LAKH

            val thousand = wholeNumberRemnant / ONE_THOUSAND
            wholeNumberRemnant %= ONE_THOUSAND

            // Holds the last group, the part below one thousand.
            val hundred = wholeNumberRemnant

            if (crore > 0) {
                audioFiles.addAll(convertThreeDigitNumberToWords(crore))
                audioFiles.add("unit3")
            }
            if (lakh > 0) {
                audioFiles.addAll(convertThreeDigitNumberToWords(lakh))
                audioFiles.add("unit2")
            }
            if (thousand > 0) {
                audioFiles.addAll(convertThreeDigitNumberToWords(thousand))
                audioFiles.add("unit1")
            }
            if (hundred > 0) {
                audioFiles.addAll(convertThreeDigitNumberToWords(hundred))
            }

            audioFiles.add("rupees")
        }
        if (decimalNumberRemnant > 0) {
            audioFiles.addAll(convertTwoDigitNumberToWords(decimalNumberRemnant))
            audioFiles.add("paise")
        }
        return audioFiles;
    }

    /**
     * Reads one group from 0 to 999. A hundreds digit adds its clip plus unit0, the values 10 to
     * 19 use their own clip, and other tens add their tens clip and then the unit clip. For 345
     * this gives num3 unit0 num40 num5, and for 112 it gives num1 unit0 num12.
     */
    private fun convertThreeDigitNumberToWords(number: Int): MutableList<String> {
        val audioFiles = mutableListOf<String>()
        val hundred = number / ONE_HUNDRED
        val tenth: Int = number % ONE_HUNDRED / TEN
        val unit: Int = number % 10

        if (hundred > 0) {
            audioFiles.add(audioFilesMap[hundred] ?: "")
            audioFiles.add("unit0")
        }

        if (tenth > 0) {
            if (tenth == 1) {
                audioFiles.add(audioFilesMap[(tenth * 10) + unit] ?: "")
            } else {
                audioFiles.add(audioFilesMap[tenth * TEN] ?: "")
                if (unit > 0) {
                    audioFiles.add(audioFilesMap[unit] ?: "")
                }
            }
        } else if (unit > 0) {
            audioFiles.add(audioFilesMap[unit] ?: "")
        }
        return audioFiles
    }

    /**
     * Uses the same tens and units rules as the three-digit case, here for paise from 1 to 99. For
     * example, 75 gives num70 num5.
     */
    private fun convertTwoDigitNumberToWords(number: Int): MutableList<String> {
        val audioFiles = mutableListOf<String>()
        val tenth: Int = number / TEN
        val unit: Int = number % TEN

        if (tenth > 0) {
            if (tenth == 1) {
                audioFiles.add(audioFilesMap[(tenth * TEN) + unit] ?: "")
            } else {
                audioFiles.add(audioFilesMap[tenth * TEN] ?: "")
                if (unit > 0) {
                    audioFiles.add(audioFilesMap[unit] ?: "")
                }
            }
        } else if (unit > 0) {
            audioFiles.add(audioFilesMap[unit] ?: "")
        }
        return audioFiles
    }

    /**
     * Covers 0 to 20 one by one and the tens 30 to 90. Together with the teen rule in the
     * converters, that is enough to name every value below 100.
     */
    private fun createMap(): MutableMap<Int, String> {
        for (i in 0..20) audioFilesMap[i] = "num${i}"
        for (i in 30..90 step TEN) audioFilesMap[i] = "num${i}"

        audioFilesMap[ONE_HUNDRED] = "unit0"
        audioFilesMap[ONE_THOUSAND] = "unit1"
        audioFilesMap[ONE_LAKH] = "unit2"
        audioFilesMap[ONE_CRORE] = "unit3"
        return audioFilesMap
    }

    private fun deleteMergedAudioFile() {
        val outputFile = File(getOutputFilePath())
        if (outputFile.exists()) {
            outputFile.delete()
        }
    }

    /**
     * Looks up a raw resource by name. Resources.getIdentifier returns 0 when no such resource
     * exists.
     */
    private fun getFileSource(fileName: String): Int {
        return DorvaVoApplication.context.resources.getIdentifier(
            fileName, "raw",
            DorvaVoApplication.context.packageName
        )
    }

    /**
     * The returned path is fixed, so each announcement overwrites the previous merged file.
     */
    private fun getOutputFilePath(): String {
        val outputDir = DorvaVoApplication.context.filesDir
        val dir = File(outputDir, "Audio")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return "${outputDir.absolutePath}/merged_audio.mp3"
    }

    /**
     * Opening the stream truncates the file. Each clip in audioSource is then copied in order and
     * followed by 44100 bytes, and the stream is closed before playMergedAudio reads the file
     * back.
     */
    private fun mergeAndPlayAudio() {
        val outputStream = FileOutputStream(getOutputFilePath())
        try {
            val oj = Any()
            audioSource.forEach { fileName ->
                synchronized(oj) {
                    val inputStream = DorvaVoApplication.context.resources.openRawResource(fileName)
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    inputStream.use {
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    // zero-byte gap between the clips
                    outputStream.write(ByteArray(44100))
                }
            }
            outputStream.close()
            playMergedAudio()
        } catch (e: IOException) {
            logOnFirebase(e)
        }
    }

    /**
     * prepare() runs synchronously on the calling thread before start(). On completion the file is
     * removed and releaseMediaPlayer clears both clip collections, which is why playSound rebuilds
     * the map each time.
     */
    private fun playMergedAudio() {
        val outputFilePath = getOutputFilePath()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(outputFilePath)
            mediaPlayer?.setOnCompletionListener {
                deleteMergedAudioFile()
                releaseMediaPlayer()
            }
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: IOException) {
            logOnFirebase(e)
        }
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        audioSource.clear()
        audioFilesMap.clear()
    }

    /**
     * Returns true once mergeAndPlayAudio returns without throwing. IOExceptions are logged inside
     * that method and never reach this catch. A name with no matching raw resource becomes id 0 in
     * audioSource.
     */
    @Throws(Exception::class)
    fun playSound(amount: Double): Boolean {
        createMap()
        val transactionSound = convertNumberToWords(amount)
        // The confirmation clip always closes the announcement, after the amount.
        transactionSound.add("paycnf")
        audioSource.clear()
        transactionSound.forEach {
            audioSource.add(getFileSource(it))
        }
        if (transactionSound.isNotEmpty()) {
            try {
                mergeAndPlayAudio()
            } catch (ex: Exception) {
                logOnFirebase(ex)
                return false
            }
            return true
        }
        return false
    }

    var index = 0
}
