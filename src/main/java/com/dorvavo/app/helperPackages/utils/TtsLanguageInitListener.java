/*
 * Sets English on the shared TtsManager engine once initialisation succeeds. It does nothing on a
 * failed init or when the engine is null, and logs any error from setLanguage.
 */
package com.dorvavo.app.helperPackages.utils;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsLanguageInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(final int status) {
        if (status == TextToSpeech.SUCCESS) {
            final TextToSpeech tTS = TtsManager.tts;
            if (tTS != null) {
                try {
                    Locale loc = Locale.ENGLISH;
                    tTS.setLanguage(loc);
                } catch (Exception e) {
                    HelperUtils.logException(e);
                }
            }
        }
    }
}
