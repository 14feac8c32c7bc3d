package app.zenvalix

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.PushTemplateData
import com.dorvavo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardTemplateRendererTest {

    @Test
    fun fillsTheTemplateAndHidesWhatCannotBeShown() {
        val context = RuntimeEnvironment.getApplication()
        val data = PushTemplateData().apply {
            title = "Payment <b>received</b>"
            message = "Rs 250 from Asha"
            bigImageUrl = "file:///no/such/image.png"
        }
        val renderer = StandardTemplateRenderer(R.layout.push_template, context, data)
        val view = renderer.contentView.apply(context, FrameLayout(context))
        assertEquals("Payment received", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Rs 250 from Asha", view.findViewById<TextView>(R.id.msg).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.subtitle).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.large_icon).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.big_image).visibility)
    }

    @Test
    fun aBigImageThatLoadsIsShown() {
        val context = RuntimeEnvironment.getApplication()
        val file = java.io.File(context.cacheDir, "big.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = PushTemplateData().apply { bigImageUrl = file.toURI().toString() }
        val view = StandardTemplateRenderer(R.layout.push_template, context, data).contentView.apply(context, FrameLayout(context))
        assertFalse(androidx.compose.ui.text.style.d_2.a)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.big_image).visibility)
        assertNotNull(view.findViewById<ImageView>(R.id.big_image).drawable)
    }
}
