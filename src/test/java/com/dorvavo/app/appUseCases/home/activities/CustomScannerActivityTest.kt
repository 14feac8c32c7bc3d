package com.dorvavo.app.appUseCases.home.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvavo.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The QR scanner screen: the home layout prompts for a QR, the speaker layout shows its text and flash buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomScannerActivityTest {

    private fun start(intent: Intent) =
        Robolectric.buildActivity(CustomScannerActivity::class.java, intent).setup().get()

    @Test
    fun homeScannerPromptsAndSpeakerScannerFollowsTheTorch() {
        val context = RuntimeEnvironment.getApplication()
        val home = start(Intent(context, CustomScannerActivity::class.java))
        assertEquals("Place a DorvaVo QR inside the screen", home.findViewById<TextView>(R.id.scannerStatusText).text.toString())

        val speaker = start(
            Intent(context, CustomScannerActivity::class.java)
                .putExtra("screenType", "speaker_scanner_screen").putExtra("scannerText", "Scan the speaker")
        )
        assertEquals("Scan the speaker", speaker.findViewById<TextView>(R.id.scannerStatusText2).text.toString())
        assertEquals(View.GONE, speaker.findViewById<View>(R.id.scannerStatusText).visibility)
        speaker.onTorchOn()
        assertEquals(View.VISIBLE, speaker.findViewById<ImageView>(R.id.flash_on).visibility)
        assertEquals(View.GONE, speaker.findViewById<ImageView>(R.id.flash_off).visibility)
    }
}
