package com.dorvavo.app2.helperPackages.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.ViewGroup

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageProcessingUtils {
    /**
     * This method will copy the passed bitmap image at the passed location, returns null is something is not right
     */
    private fun storeImage(dir: File?, image: Bitmap?): File? {
        // Create a media file name
        val pictureFile = File(dir, "${System.currentTimeMillis()}.JPEG")
        try {
            FileOutputStream(pictureFile).use { fos ->
                // Quality 100 is the highest JPEG quality. Only an IOException becomes a null return;
                // other exceptions reach the caller.
                image!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            }
        } catch (e: IOException) {
            logOnFirebase(e)
            return null
        }
        return pictureFile
    }

    /**
     * Removes all the files in the specified dir, if you have a dir which other stuff you should not use this method
     */
    fun clearDir(file: File) {
        // Recurses into subfolders and deletes only files, so the folder tree itself is left in
        // place, empty.
        val files: Array<File> = file.listFiles()
        for (child in files) {
            if (child.isDirectory) {
                clearDir(child)
            } else {
                child.delete()
            }
        }
    }

    /**
     * Converts a View into a Bitmap image
     * @param view the view which you wnat to convert to an image
     * @return the bitmap image of the view, the dimensions will be of the same as the passed view
     */
    fun convertViewToBitmap(view: ViewGroup): Bitmap? {
        var returnedBitmap: Bitmap? = null
        try {
            // The drawing cache must be enabled and built before drawingCache is read. Any
            // exception is logged and null is returned.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            val bitmap = view.drawingCache
            returnedBitmap = Bitmap.createBitmap(bitmap)
        } catch (exc: Exception) {
            logOnFirebase(exc)
        }
        return returnedBitmap
    }

    /**
     * Converts a View into a bitmap Image
     * @param context the context from which this function is called
     * @param view the view which you wnat to convert to an image
     * @return the url to the image
     */
    fun convertViewToImage(context: Context, view: ViewGroup): Uri? {
        // This goes through getImageUriV2, so the result is a FileProvider content URI, or null on
        // failure.
        return getImageUriV2(context, convertViewToBitmap(view), 100, "", "")
    }

    /**
     * This method will convert a bitmap image into base 64 encoded string
     */
    fun getEncoded64ImageStringFromBitmap(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // This uses quality 70. NO_WRAP gives one line with no line breaks, for embedding in text
        // payloads.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
        val byte_arr = stream.toByteArray()
        return Base64.encodeToString(byte_arr, Base64.NO_WRAP)
    }


    @Deprecated("Issue with duplicate share details")
    fun getImageUri(inContext: Context, inImage: Bitmap, quality: Int, title: String?, description: String?): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
        return try {
            val path = MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                title,
                description
            )
            // If MediaStore insertion gives no usable path, the image is written to an "image"
            // folder in the external cache instead.
            if (isValidString(path)) {
                Uri.parse(path)
            } else {
                val curCacheDir = inContext.externalCacheDir
                val dir = File(curCacheDir, "image")
                if (!dir.exists()) {
                    // attempt to create the directory here
                    dir.mkdir()
                }
                // If the first write fails, the folder is emptied and the write is tried once
                // more.
                var file = storeImage(dir, inImage)
                if (file == null) {
                    clearDir(dir)
                    file = storeImage(dir, inImage)
                }
                if (file != null) {
                    FileProvider.getUriForFile(inContext, "com.dorvavo.app.fileprovider", file)
                } else {
                    null
                }
            }
        }catch (e:java.lang.Exception){
            return null
        }
    }

    fun getImageUriV2(context: Context, inImage: Bitmap?, quality: Int, title: String?, description: String?): Uri? {
        try {
            // Images live in filesDir/SharedImages. The authority on the getUriForFile call must
            // match a FileProvider declared in the manifest whose paths cover this folder.
            val curCacheDir = context.filesDir
            val dir = File(curCacheDir, "SharedImages")
            if (!dir.exists()) {
                // attempt to create the directory here
                if (!dir.mkdir()) {
                    // A folder that cannot be created gives null, not an exception.
                    return null
                }
            }
            var file = storeImage(dir, inImage)
            if (file == null) {
                // On a failed write, earlier shared images are deleted to free space, then the
                // write is retried once.
                clearDir(dir)
                file = storeImage(dir, inImage)
            }
            if (file != null) {
                return FileProvider.getUriForFile(context, "com.dorvavo.app.fileprovider", file)
            }
        }catch (e:java.lang.Exception){
            return null
        }
        return null
    }
}
