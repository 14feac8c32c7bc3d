/*
 * Launches the camera for a photo and writes shared bitmaps to app-private picture storage. Both
 * methods expose files to other apps through the same FileProvider authority, which must match the
 * provider the app declares.
 */
package com.dorvavo.app.websupport

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.utils.HelperUtils
import androidx.core.content.PermissionChecker
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageShareHelper {

    @JvmStatic
    fun openCamera(activity: BaseActivity?, front: Boolean, file: File?) {
        activity?.let {
            // Any result but granted logs, shows a toast and returns before the intent is built.
            if (PermissionChecker.checkSelfPermission(it, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                HelperUtils.logException(SecurityException("camera permission not granted"))
                Toast.makeText(it, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show()
                return
            }
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            if (front) {
                // These extras are passed as plain keys, so camera apps that don't read them
                // simply ignore them.
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            } else {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            }
            file?.let { photoFile ->
                val photoUri = FileProvider.getUriForFile(it, "com.dorvavo.app.fileprovider", photoFile)
                intent.putExtra("output", photoUri)
                // The request code tells the caller's result handler which camera was asked for:
                // 1888 for front, 1889 for back.
                it.startActivityForResult(intent, if (front) 1888 else 1889)
            }
        }
    }

    @JvmStatic
    fun saveBitmapToShareUri(activity: BaseActivity, bitmap: Bitmap): Uri? {
        // The name carries the current time in milliseconds, as in temp_share<millis>.png, so each
        // call writes a new file.
        val logo = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "temp_share" + System.currentTimeMillis() + ".png"
        )
        val out = try {
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            FileOutputStream(logo).also { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
        } catch (e: FileNotFoundException) {
            HelperUtils.logException(e)
            // If the file can't be opened, no URI is returned and the caller receives null.
            return null
        }
        try {
            out.close()
        } catch (e: IOException) {
            // A failed close is only logged, and the URI is still returned for the file as
            // written.
            HelperUtils.logException(e)
        }
        return FileProvider.getUriForFile(activity, "com.dorvavo.app.fileprovider", logo)
    }
}
