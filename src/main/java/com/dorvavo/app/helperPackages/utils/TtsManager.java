package com.dorvavo.app.helperPackages.utils;

import android.speech.tts.TextToSpeech;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

import java.util.Locale;

/**
 * tts is a single static engine shared by all callers. lock guards the creation of a new engine
 * when none exists.
 */
public final class TtsManager {
    public static TextToSpeech tts;
    public static TtsManager instance;
    public final Object lock = new Object();

    public static TtsManager getInstance() {
        synchronized (TtsManager.class) {
            if (null == instance) {
                instance = new TtsManager();
            }
        }
        return instance;
    }

    public void speakText(final String text) {
        // Null, empty or "null" text is ignored.
        if (!StringUtils2.isValidText(text)) {
            return;
        }

        Locale locale = Locale.ENGLISH;

        if (tts != null) {
            tts.setLanguage(locale);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "25");
        } else {
            // Checks the engine again while holding lock. TtsSpeakInitListener
            // notifies after init.
            synchronized (lock) {
                if (tts == null) {
                    // If the engine is still null, creates one whose listener
                    // speaks the text once it is ready.
                    tts = new TextToSpeech(DorvaVoApplication.appContext, new TtsSpeakInitListener(this, text, locale));
                } else {
                    tts.setLanguage(locale);
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "25");
                    // Re-entering the same monitor is allowed in Java, so this nested block
                    // cannot deadlock.
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }
            }
        }
    }
}
