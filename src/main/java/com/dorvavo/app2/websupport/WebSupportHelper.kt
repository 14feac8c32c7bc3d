/*
 * Provides stateless helpers for the web-support layer through a companion object. One flattens
 * SIM slot records into a keyed map, and another returns install and device identifiers. Another
 * builds a geo: Uri for map apps. The rest write a bitmap to a temporary PNG or start the camera.
 * Both of those use the same FileProvider authority, the application id plus ".fileprovider", so
 * that other apps can read the resulting content Uri.
 */
package com.dorvavo.app2.websupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

class WebSupportHelper {
    companion object {
        /**
         * Keys each record by its "slot" value, so a record with slot "1" is stored under "sim_1".
         * A record without a slot goes under "sim_null", and a later record with the same slot
         * replaces an earlier one.
         */
        fun changeSimCardDataToFlatMap(x: ArrayList<HashMap<String, String>>?): MutableMap<String, Any> {
            val map = HashMap<String, Any>()
            try{
                if(!x.isNullOrEmpty()){
                    x.forEach {
                        map["sim_${it["slot"]}"] = it
                    }
                }
            }catch (ex: Exception){}
            return map
        }

        @Throws(Exception::class)
        fun getBasicPhoneInfo(): Map<String, String> {
            val mapReq: MutableMap<String, String> = HashMap()
            mapReq["install_id"] = AppInfoManager.installId
            mapReq["device_id"] = AppInfoManager.deviceId
            return mapReq

        }

        /**
         * Takes the first matching branch, with label first, then zoom and address together, then
         * zoom alone, then address alone. For example, lat "12.9", long "77.6" and label "Shop"
         * give "geo:12.9,77.6?q=12.9,77.6(Shop)" even when zoom is set. With no label, zoom "15"
         * and address "Main St" give "geo:0,0?z=15&q=Main%20St" when both coordinates are null.
         */
        fun getMapUri(
            latitude: String?,
            longitude: String?,
            label: String?,
            zoom: String?,
            address: String?
        ): Uri {
            var latString = latitude ?: "0"
            var longString = longitude ?: "0"

            var uriString = "geo:${latString},${longString}"

            //adding labels with position
            if(label!=null){
                uriString += "?q=${latString},${longString}(${Uri.encode(label)})"
            }
            // adding zoom level for address
            else if(zoom!=null && address!=null){
                uriString+= "?z=${zoom}&q=${Uri.encode(address)}"
            }
            // adding zoom level
            else if(zoom!=null){
                uriString+="?z=${zoom}"
            }
            // adding address
            else if(address!=null){
                uriString+="?q=${Uri.encode(address)}"
            }

            return Uri.parse(uriString)

        }

        /**
         * Writes the bitmap as a PNG under the app's external Pictures directory. The file name
         * carries the current time in milliseconds, so repeated calls make separate files that are
         * not deleted here.
         */
        fun getLocalBitmapUri(activity: Activity, bmp: Bitmap): Uri? {
            val uri: Uri? = null
            val file = File(
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "temp_share" + System.currentTimeMillis() + ".png"
            )
            val out: FileOutputStream
            try {
                out = FileOutputStream(file)
                // PNG compression is lossless, so the quality argument of 90 does not change the
                // output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
            } catch (e: FileNotFoundException) {
                logOnFirebase(e)
                // If the output stream cannot be opened, the method returns null without creating
                // a Uri.
                return null
            }
            try {
                // A failure while closing is only logged, and the method still tries to share the
                // file.
                out.close()
            } catch (e: IOException) {
                logOnFirebase(e)
            }
            try {
                return FileProvider.getUriForFile(
                    activity,
                    AppConfigurationManager.applicationId + ".fileprovider",
                    file
                )
            } catch (e: FileNotFoundException) {
                logOnFirebase(e)
            }
            // Reached only when getUriForFile throws FileNotFoundException, in which case the
            // result is null.
            return uri
        }

        /**
         * Does nothing for a null activity. When camera permission is missing, it logs, shows a
         * toast and returns before building the intent.
         */
        fun capturePhotoCamera(activity: Activity?, frontCamera: Boolean, file: File?) {
            if (activity != null) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED) {
                    logOnFirebase(SecurityException("camera permission not granted"))
                    Toast.makeText(
                        activity,
                        R.string.please_enable_your_permission_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The caller's onActivityResult tells the two cases apart by request code: 1888
                // for the front camera and 1889 for the back camera.
                val requestCode: Int
                if (frontCamera) {
                    // These extras are hints that a camera app may ignore, so the facing direction
                    // is not guaranteed.
                    pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                    pictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    pictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                    requestCode = 1888
                } else {
                    pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    requestCode = 1889
                }
                // The capture is started only when a target file is given; with a null file no
                // activity is launched.
                if (file != null) {
                    val photoURI = FileProvider.getUriForFile(
                      activity,
                        AppConfigurationManager.applicationId + ".fileprovider", file
                    )
                    // "output" is the value of MediaStore.EXTRA_OUTPUT, which tells the camera app
                    // to write the full image to this content Uri.
                    pictureIntent.putExtra("output", photoURI)
                    activity.startActivityForResult(pictureIntent, requestCode)
                }
            }
        }
    }
}
