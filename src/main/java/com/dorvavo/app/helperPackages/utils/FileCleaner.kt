package com.dorvavo.app.helperPackages.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Image files shared from the app's own storage, and images handed to web pages as Base64 text.
 */
object FileCleaner {

    /** Writes the bitmap as image.png in the directory; null when the write fails. */
    @JvmStatic
    fun writeImage(directory: File, bitmap: Bitmap): File? {
        val file = File(directory, "image.png")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            null
        }
    }

    /** Deletes every file directly inside the directory; the directory itself stays. */
    @JvmStatic
    fun clearDirectory(directory: File) {
        directory.listFiles()?.forEach { it.delete() }
    }

    /** The bitmap as one line of Base64 JPEG text, or "" for no bitmap. */
    @JvmStatic
    fun bitmapToString(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
