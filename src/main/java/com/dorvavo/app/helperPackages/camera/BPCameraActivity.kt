/*
 * A camera screen that takes one picture and hands it back to the caller as a file Uri. onCreate
 * binds the views, reads the requested facing from the CAMERA_TYPE extra and asks for camera
 * permission. Only when permission is granted does startCamera attach the preview and register the
 * listener. A shutter tap calls takePhoto, and the listener writes the picture to a new file.
 * cameraImageSuccess then finishes with RESULT_OK and the Uri. Every error, denial or null file
 * goes through cameraFailed, which finishes with RESULT_CANCELED.
 */
package com.dorvavo.app.helperPackages.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.extensions.disposeWhenDestroyed
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import java.io.File

class BPCameraActivity : BaseActivity() {


    /**
     * Starts as the back camera and is replaced in onCreate from the intent extra. Only TYPE_FRONT
     * changes the facing.
     */
    private var cameraType = TYPE_BACK

    private lateinit var cameraPreview: CameraView

    private lateinit var imgCamera: ImageView

    private lateinit var imgFlash: ImageView

    private lateinit var progressBar: ProgressBar

    /**
     * Shared exit for every failure path: camera errors, permission denial, a null file and
     * exceptions from starting or shooting. It hides the spinner, reports RESULT_CANCELED and
     * closes the screen.
     */
    fun cameraFailed() {
        progressBar.visibility = View.GONE
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * A null file is treated as a failure. Otherwise the file's Uri goes into the result intent's
     * data, which is what the caller reads.
     */
    fun cameraImageSuccess(photo: File?) {
        if (photo == null) {
            cameraFailed()
            return
        }
        progressBar.visibility = View.GONE
        val intent = Intent()
        intent.data = Uri.fromFile(photo)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Must run after the views are bound in onCreate and only once permission is granted. Tying
     * the CameraView to this activity's lifecycle lets it open and close the camera with the
     * screen.
     */
    private fun startCamera() {
        cameraPreview.setLifecycleOwner(this)
        cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // A fresh file is created for each picture taken.
                val photo = HelperUtils.createImageFile(this@BPCameraActivity)
                // Writes the picture bytes to the file on the camera's worker thread
                result.toFile(photo) { file -> cameraImageSuccess(file) }
            }

            override fun onCameraError(exception: CameraException) {
                HelperUtils.logException(exception)
                cameraFailed()
            }
        })
        // The flash button is hidden for the front camera, so onFlashButtonClick can only be
        // reached while the back camera is in use.
        if (cameraType == TYPE_FRONT) {
            cameraPreview.facing = Facing.FRONT
            imgFlash.visibility = View.GONE
        } else {
            cameraPreview.facing = Facing.BACK
        }

        imgCamera.setOnClickListener { takePhoto() }
        imgFlash.setOnClickListener { onFlashButtonClick(this, it) }
    }

    /**
     * Shows the spinner until cameraImageSuccess or cameraFailed finishes the screen. The picture
     * itself arrives later in onPictureTaken. This catch only handles exceptions thrown
     * synchronously by takePicture.
     */
    fun takePhoto() {
        progressBar.visibility = View.VISIBLE
        try {
            cameraPreview.takePicture()
        } catch (e: Exception) {
            HelperUtils.logException(e)
            progressBar.visibility = View.GONE
            cameraFailed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        imgCamera = findViewById(R.id.imgCamera)
        imgFlash = findViewById(R.id.imgFlash)
        cameraPreview = findViewById(R.id.cameraView)
        progressBar = findViewById(R.id.progressBar)
        // If the extra is missing, the back camera is used. Any value other than TYPE_FRONT also
        // ends up on the back camera.
        cameraType = intent.getIntExtra(CAMERA_TYPE, TYPE_BACK)
        // The subscription is disposed when the activity is destroyed. Both a denial and an
        // exception thrown from startCamera close the screen as cancelled.
        permissionsManager.requestPermissions(1888, arrayOf(Manifest.permission.CAMERA), false).subscribe {
            if (it.granted) {
                try {
                    startCamera()
                } catch (e: Exception) {
                    HelperUtils.logException(e)
                    cameraFailed()
                }
            } else {
                cameraFailed()
            }
        }.disposeWhenDestroyed(this)
        // Tints the indeterminate spinner with the app's green colour.
        progressBar.indeterminateDrawable.setColorFilter(resources.getColor(R.color.green), PorterDuff.Mode.SRC_IN)
    }

    companion object {
        const val TYPE_BACK = 1
        const val TYPE_FRONT = 2
        const val CAMERA_TYPE = "cameraType"
        const val MAX_SIZE = "maxSize"
        private const val REQUEST_CODE = 6139

        /**
         * Simply applies action to value and returns whatever action returns.
         */
        @JvmStatic fun invokeFunction(value: Any?, action: (Any?) -> Any?) = action(value)

        /**
         * Cycles the flash mode OFF to AUTO to ON and back to OFF, swapping the icon to match the
         * new mode. Any other mode leaves both the flash and the icon unchanged.
         */
        @JvmStatic
        fun onFlashButtonClick(activity: BPCameraActivity, view: View) = with(activity) {
            val flash = cameraPreview.flash
            when (flash) {
                Flash.AUTO -> {
                    cameraPreview.flash = Flash.ON
                    imgFlash.setImageResource(R.drawable.ic_baseline_flash_on_24)
                }

                Flash.OFF -> {
                    cameraPreview.flash = Flash.AUTO
                    imgFlash.setImageResource(R.drawable.ic_baseline_flash_auto_24)
                }

                Flash.ON -> {
                    cameraPreview.flash = Flash.OFF
                    imgFlash.setImageResource(R.drawable.ic_baseline_flash_off_24)
                }

                else -> {}
            }
        }
    }
}
