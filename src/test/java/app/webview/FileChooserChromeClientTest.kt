package app.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web page's file upload: without storage permission it is asked for, with it a picker opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileChooserChromeClientTest {
    private lateinit var activity: Activity
    private val received = ArrayList<Array<Uri>?>()
    private val callback = ValueCallback<Array<Uri>> { received.add(it) }

    @Before
    fun setUp() {
        DorvaVoApplication.setContext(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private val params = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent()
    }

    @Test
    fun withoutStoragePermissionItAsksForItAndOpensNoPicker() {
        val client = FileChooserChromeClient(activity)
        assertFalse(client.onShowFileChooser(WebView(activity), callback, params))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(12999, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
    }

    @Test
    fun withPermissionItOpensAnImagePickerAndCancelsTheEarlierCallback() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val client = FileChooserChromeClient(activity)
        assertTrue(client.onShowFileChooser(WebView(activity), callback, params))
        assertTrue(client.onShowFileChooser(WebView(activity), ValueCallback { }, params))
        assertEquals(listOf<Array<Uri>?>(null), received)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(12122, started.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("image/*", started.intent.type)
    }
}
