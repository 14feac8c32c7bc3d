package com.dorvavo.app2.helperPackages.utils

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An XML file is read back as text as it stands; a DTD it names is not fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileUtilsTest {
    @Test
    fun anXmlFileNamingADtdThatIsNotBesideItIsStillRead() {
        val xml = File.createTempFile("kyc", ".xml").apply { writeText("<!DOCTYPE r SYSTEM \"offline-kyc.dtd\"><r id=\"1\">hi</r>") }
        assertTrue(FileUtils.getXmlFileContent(xml.path).endsWith("<r id=\"1\">hi</r>"))
    }
}
