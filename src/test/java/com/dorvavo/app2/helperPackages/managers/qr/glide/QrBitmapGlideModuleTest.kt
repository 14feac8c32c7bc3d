package com.dorvavo.app2.helperPackages.managers.qr.glide

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The merchant's payment QR drawn through Glide: the app's module registers the loader that paints it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrBitmapGlideModuleTest {

    @Test
    fun glideDrawsAUpiStringAsASquareQrOfTheModelsSize() {
        val model = QrCodeModel("upi://pay?pa=shop@bank&pn=Shop", 240)
        val loaders = Glide.get(RuntimeEnvironment.getApplication()).registry.getModelLoaders(model)
        assertTrue(loaders.first() is QrBitmapModelLoader)

        @Suppress("UNCHECKED_CAST")
        val fetcher = loaders.first().buildLoadData(model, 10, 10, Options())!!.fetcher as DataFetcher<Bitmap>
        var drawn: Bitmap? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Bitmap> {
            override fun onDataReady(data: Bitmap?) { drawn = data }
            override fun onLoadFailed(e: Exception) = throw e
        })
        assertEquals(240, drawn!!.width)
        assertEquals(240, drawn!!.height)
    }

    @Test
    fun onlyLowerCaseUpiStringsAreQrModels() {
        val loader = QrBitmapModelLoader()
        assertTrue(loader.handles(QrCodeModel("upi://pay?pa=a@b", 10)))
        assertFalse(loader.handles(QrCodeModel("UPI://PAY?PA=A@B", 10)))
    }
}
