/*
 * Keeps one shared TextToSpeech engine, built on the application context, and speaks text through
 * it. initializeTTS creates the engine ahead of time, and onTtsInit sets English once the engine
 * reports success. If speakText runs before any engine exists, it creates one under a lock and
 * speaks the pending text from the engine's init callback. A failed init clears the field again,
 * so the next call retries.
 */
package com.dorvavo.app2.helperPackages.utils

import android.speech.tts.TextToSpeech
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import java.util.Locale
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object TTSUtils {
    private var mTextToSpeech: TextToSpeech? = null
    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    /**
     * Every utterance is sent with this same id, so progress callbacks cannot tell utterances
     * apart.
     */
    private val uttranceId = "25"

    private fun speak(speechText: String, locale: Locale, queueMode: Int) {
        mTextToSpeech?.run {
            // The language is set on every call, so each utterance uses the caller's locale and
            // overrides the English set in onTtsInit.
            language = locale
            speak(speechText, queueMode, null, uttranceId)
        }
    }

    fun initializeTTS() {
        mTextToSpeech = TextToSpeech(DorvaVoApplication.getContext(), TtsInitListener())
    }

    @JvmStatic
    fun onTtsInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // A failure to set the language is logged and the engine is kept.
            mTextToSpeech?.let {
                try {
                    it.language = Locale.ENGLISH
                } catch (e: Exception) {
                    logOnFirebase(e)
                }
            }
        }
    }

    fun speakText(text: String, locale: Locale) {
        // Queues behind any current speech. speakTextWithContent instead flushes the queue, always
        // speaks English, and speaks only text that isValidString accepts.
        speakText(text, locale, TextToSpeech.QUEUE_ADD)
    }

    fun speakTextWithContent(text: String) {
        if (isValidString(text)) {
            speakText(text, Locale.ENGLISH, TextToSpeech.QUEUE_FLUSH)
        }
    }

    private fun speakText(speechText: String, locale: Locale, queueMode: Int) {
        if (mTextToSpeech != null) {
            TTSUtils.speak(speechText, locale, queueMode)
        } else {
            lock.withLock {
                try {
                    // Checked again under the lock so threads racing here build only one engine.
                    // Any later thread takes the else branch.
                    if (mTextToSpeech == null) {
                        // Create the engine and speak once it has initialised, then wake up waiting callers
                        mTextToSpeech = TextToSpeech(DorvaVoApplication.getContext()) { status ->
                            if (status == TextToSpeech.SUCCESS) {
                                TTSUtils.speak(speechText, locale, queueMode)
                            } else {
                                // Clearing the field on a failed init makes the next speakText
                                // call build a new engine.
                                mTextToSpeech = null
                            }
                            lock.withLock {
                                condition.signalAll()
                            }
                        }
                    } else {
                        TTSUtils.speak(speechText, locale, queueMode)
                        lock.withLock {
                            condition.signalAll()
                        }
                    }
                } catch (e: InterruptedException) {
                    logOnFirebase(e)
                }
            }
        }
    }
}
