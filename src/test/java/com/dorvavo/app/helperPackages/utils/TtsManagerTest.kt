package com.dorvavo.app.helperPackages.utils

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import android.speech.tts.TextToSpeech
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The engine the start makes speaks an alert's text; a blank or "null" text is not spoken. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class TtsManagerTest {
    @Test
    fun theStartedEngineSpeaksAlertsButNotBlankText() {
        TtsManager.getInstance().speakText("Audio alert ON")
        TtsManager.getInstance().speakText("null")

        assertEquals("Audio alert ON", shadowOf(TtsManager.tts).lastSpokenText)
    }

    @Test
    fun anAlertWithNoEngineMakesOneThatSpeaksItOnceReady() {
        // A failed init drops the shared engine, as TtsSpeakInitListener does
        TtsManager.tts = null
        TtsManager.getInstance().speakText("Audio alert OFF")

        val engine = TtsManager.tts!!
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Audio alert OFF", shadowOf(engine).lastSpokenText)
    }
}
