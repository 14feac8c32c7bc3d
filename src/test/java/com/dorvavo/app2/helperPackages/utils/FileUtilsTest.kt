package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.content.Intent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An XML file is read back as text as it stands; a DTD it names is not fetched; a chooser offers only what the page takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileUtilsTest {
    @Test
    fun anXmlFileNamingADtdThatIsNotBesideItIsStillRead() {
        val xml = File.createTempFile("kyc", ".xml").apply { writeText("<!DOCTYPE r SYSTEM \"offline-kyc.dtd\"><r id=\"1\">hi</r>") }
        assertTrue(FileUtils.getXmlFileContent(xml.path).endsWith("<r id=\"1\">hi</r>"))
    }

    @Test
    fun aChooserForPdfsOnlyOffersNoCamera() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FileUtils.openSystemChooserWithCameraAndFiles(null, activity, listOf("application/pdf"))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.size)
    }
}
