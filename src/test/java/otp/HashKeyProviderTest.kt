package otp

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's SMS Retriever hash: 11 Base64 characters of SHA-256 over "package signature". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HashKeyProviderTest {
    @Test
    fun hashOfTheSigningCertificate() {
        val context = RuntimeEnvironment.getApplication()
        val info = PackageInfo()
        info.packageName = context.packageName
        @Suppress("DEPRECATION")
        info.signatures = arrayOf(Signature("0102abcd"))
        shadowOf(context.packageManager).installPackage(info)
        assertEquals("com.dorvavo.app", context.packageName)
        assertEquals(listOf("B3GITxiw6cZ"), HashKeyProvider.getHashKeys(context))
    }
}
