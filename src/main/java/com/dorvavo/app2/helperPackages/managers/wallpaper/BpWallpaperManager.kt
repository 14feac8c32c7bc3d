/*
 * Turns a wallpaper image given as a URL or Base64 string into a screen-sized bitmap and applies
 * it to the device. setWallpaperFromSource records an analytics event, decodes the source on the
 * IO dispatcher, scales the image to fit the screen and centers it on a black canvas. A device
 * list from the app configuration then picks the route: listed devices get the bitmap set directly
 * on the home and lock screens, and others get a JPEG file handed to the system chooser. Each step
 * reports its own failure through onWallpaperSetError and stops that branch; success is only
 * reported by BpWallpaperChangeReceiver.
 */
package com.dorvavo.app2.helperPackages.managers.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.util.Base64

import androidx.core.content.FileProvider

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BpWallpaperManager {
    /**
     * Both gradient stops are black, so the drawable paints a solid black background behind the
     * centered image.
     */
    private fun createGradientDrawable(): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.BLACK, Color.BLACK))
    }

    /**
     * This object only ever calls onWallpaperSetError; onWallpaperSetSuccess is called by
     * BpWallpaperChangeReceiver when the system broadcasts a wallpaper change.
     */
    interface WallpaperSetCallback {
        fun onWallpaperSetSuccess()
        fun onWallpaperSetError(reason: String)
    }

    /**
     * Exceptions such as malformed Base64 are logged and reported, and null is returned; bytes
     * that are not an image make BitmapFactory return null without a report.
     */
    private fun decodeBitmapFromBase64(base64String: String?, callback: WallpaperSetCallback?): Bitmap? {
        return try {
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            logOnFirebase(e)
            val reason = e.message ?: e.javaClass.simpleName
            callback?.onWallpaperSetError("Conversion of byteArray to Bitmap failed due to $reason")
            null
        }
    }

    /**
     * Opens an HTTP connection, decodes the response stream into a bitmap and disconnects in the
     * finally block whether or not decoding succeeds; URL or network errors are logged, reported
     * and yield null.
     */
    private fun decodeBitmapFromUrl(url: String?, callback: WallpaperSetCallback?): Bitmap? {
        return try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                doInput = true
                connect()
            }
            try {
                connection.getInputStream().use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            logOnFirebase(e)
            val reason = e.message ?: e.javaClass.simpleName
            callback?.onWallpaperSetError("Conversion of Url to Bitmap failed due to $reason")
            null
        }
    }

    private fun decodeFileFromBitmap(context: Context, finalWallpaperBitmap: Bitmap, callback: WallpaperSetCallback?): File? {
        return try {
            // The millisecond timestamp gives each export its own name in the app's external
            // Pictures directory, so earlier files are not overwritten; the JPEG is written at
            // quality 100 before the File is returned.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bp_qr_wallpaper_${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(file)
            finalWallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            file
        } catch (e: Exception) {
            logOnFirebase(e)
            val reason = e.message ?: e.javaClass.simpleName
            callback?.onWallpaperSetError("Unable to create file due to $reason")
            null
        }
    }

    /**
     * Reads the default display size through WindowManager; getScreenWidth repeats the same lookup
     * for the x value.
     */
    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
        val display = wm.defaultDisplay
        val size = android.graphics.Point()
        display.getSize(size)
        return size.y
    }

    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager
        val display = wm.defaultDisplay
        val size = android.graphics.Point()
        display.getSize(size)
        return size.x
    }

    private fun setWallpaperProgrammatically(context: Context, finalWallpaperBitmap: Bitmap, callback: WallpaperSetCallback?) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // Writes the same bitmap to the home screen and then to the lock screen; if the first
            // call throws, the lock screen is left unchanged and the error is reported.
            wallpaperManager.setBitmap(finalWallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            wallpaperManager.setBitmap(finalWallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK)
        } catch (e: Exception) {
            logOnFirebase(e)
            val reason = e.message ?: e.javaClass.simpleName
            callback?.onWallpaperSetError("Failed to set wallpaper programmatically due to $reason")
        }
    }

    private fun startWallpaperViaIntent(context: Context, file: File?, callback: WallpaperSetCallback?) {
        // A null file means decodeFileFromBitmap has already reported its failure, so nothing is
        // launched.
        file?.let {
            try {
                // The authority must match the FileProvider declared for this package, otherwise
                // getUriForFile throws and the error goes to the callback.
                val fileUri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileprovider",
                    file
                )
                val setWallpaperIntent = Intent(Intent.ACTION_ATTACH_DATA).apply {
                    setDataAndType(fileUri, "image/*")
                    putExtra("mimeType", "image/*")
                    // The read grant lets whichever app the user picks open the content URI of the
                    // app-private file.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(setWallpaperIntent, "Set Wallpaper"))
            } catch (e: Exception) {
                logOnFirebase(e)
                val reason = e.message ?: e.javaClass.simpleName
                callback?.onWallpaperSetError("Unable to start intent due to $reason")
            }
        }
    }

    suspend fun setWallpaperFromSource(source: BpWallpaperSource, context: Context, callback: WallpaperSetCallback?) {
        // Analytics are recorded on the caller's dispatcher before any decoding, so the initiated
        // event is logged even when the source later fails.
        val eventMetaData = hashMapOf(
            Pair("merchant_id", UserInfoManager.getMid()),
            Pair("device_model", BpDeviceInfoHelper.deviceName),
            Pair("product", "QR"),
            Pair("template", "std")
        )
        AnalyticsManager.recordEventWithParams("set_wallpaper_initiated", eventMetaData)
        withContext(Dispatchers.IO) {
            // A null bitmap means decoding failed or produced no image; the let block below is
            // then skipped.
            val bitmap = when (source) {
                is BpWallpaperSource.Url -> decodeBitmapFromUrl(source.url, callback)
                is BpWallpaperSource.Base64 -> decodeBitmapFromBase64(source.base64, callback)
            }
            try {

                bitmap?.let { bit ->
                    val screenWidth = getScreenWidth(context)
                    val screenHeight = getScreenHeight(context)

                    val aspectRatio = bit.width.toFloat() / bit.height
                    val screenRatio = screenWidth.toFloat() / screenHeight

                    val scaledWidth: Int
                    val scaledHeight: Int

                    // Fit the image inside the screen while keeping its aspect ratio
                    if (aspectRatio > screenRatio) {
                        // The image is wider than the screen, so its width fills the screen and
                        // its height follows the ratio, e.g. 1000x500 on a 1080x2340 screen
                        // becomes 1080x540.
                        scaledHeight = (screenWidth.toFloat() / (bit.width.toFloat() / bit.height)).toInt()
                        scaledWidth = screenWidth
                    } else {
                        // Otherwise the height fills the screen, e.g. 500x1000 on a 1080x1920
                        // screen becomes 960x1920.
                        scaledWidth = (bit.width.toFloat() / bit.height * screenHeight).toInt()
                        scaledHeight = screenHeight
                    }

                    val scaledBitmap = Bitmap.createScaledBitmap(bit, scaledWidth, scaledHeight, true)

                    val drawable = createGradientDrawable()
                    val finalWallpaperBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(finalWallpaperBitmap)

                    drawable.setBounds(0, 0, screenWidth, screenHeight)
                    drawable.draw(canvas)

                    // The offsets center the image using integer division, e.g. (2340 - 540) / 2 =
                    // 900 from the top; the black background shows in the remaining bands.
                    canvas.drawBitmap(
                        scaledBitmap,
                        ((screenWidth - scaledBitmap.width) / 2).toFloat(),
                        ((screenHeight - scaledBitmap.height) / 2).toFloat(),
                        null
                    )

                    // Listed devices get the wallpaper set directly; all others go through the system chooser
                    AppConfigurationManager.getAppConfiguration({
                        // Exact string match against deviceName; when the list is null, every
                        // device takes the chooser path.
                        it.setWallpaperExceptionDeviceList?.let { deviceList ->
                            if(deviceList.contains(BpDeviceInfoHelper.deviceName))
                                setWallpaperProgrammatically(context, finalWallpaperBitmap, callback)
                            else
                                startWallpaperViaIntent(context, decodeFileFromBitmap(context, finalWallpaperBitmap, callback), callback)
                        } ?: kotlin.run {
                            startWallpaperViaIntent(context, decodeFileFromBitmap(context, finalWallpaperBitmap, callback), callback)
                        }
                    }, null)
                }
            } catch (e: Exception) {
                logOnFirebase(e)
                val reason = e.message ?: e.javaClass.simpleName
                // Only this outer catch switches to the main thread; the decode helpers report
                // their errors from the IO dispatcher.
                withContext(Dispatchers.Main) {
                    callback?.onWallpaperSetError(reason)
                }
            }
        }
    }
}
