/*
 * Passes the text-to-speech engine's init status straight to TTSUtils.onTtsInit.
 */
package com.dorvavo.app2.helperPackages.utils;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        TTSUtils.onTtsInit(status);
    }
}
