/*
 * Speaks the deferred first utterance for TtsManager once the engine is ready. On a successful
 * init it sets the stored locale and speaks the stored text with QUEUE_FLUSH and utterance id
 * "25". On failure it clears the shared engine. In both cases it then wakes any threads waiting on
 * the manager's lock.
 */
package com.dorvavo.app.helperPackages.utils;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsSpeakInitListener implements TextToSpeech.OnInitListener {
    public final int queueMode;
    public final String text;
    public final Locale locale;
    public final TtsManager ttsManager;

    public TtsSpeakInitListener(final TtsManager ttsManager, final String text, final Locale locale) {
        this.ttsManager = ttsManager;
        this.text = text;
        this.locale = locale;
        // The mode is always flush, so this utterance replaces anything already queued.
        this.queueMode = TextToSpeech.QUEUE_FLUSH;
    }

    @Override
    public void onInit(final int status) {
        TtsManager ttsManager = this.ttsManager;
        String text = this.text;
        Locale locale = this.locale;
        int queueMode = this.queueMode;

        if (status == TextToSpeech.SUCCESS) {
            ttsManager.getClass();

            TtsManager.tts.setLanguage(locale);
            TtsManager.tts.speak(text, queueMode, null, "25");
        } else {
            ttsManager.getClass();
            // Clearing the static field lets the next speakText create a new engine instead of
            // speaking on the failed one.
            TtsManager.tts = null;
        }
        synchronized (ttsManager.lock) {
            ttsManager.lock.notifyAll();
        }
    }
}
