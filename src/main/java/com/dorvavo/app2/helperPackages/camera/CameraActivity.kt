/*
 * Takes a single photo with the CameraView library and returns it to the launching activity as a
 * file URI. start launches the screen for a result. onCreate asks for the CAMERA permission and,
 * once it is granted, startCamera sets up the preview listener, facing and button handlers. The
 * capture button runs takePhoto, and the library then calls onPictureTaken, which writes the
 * picture to a new file. handleSavedPhoto then routes to cameraImageSuccess or cameraFailed. Both
 * endings hide the progress bar, set the result and finish the screen.
 */
package com.dorvavo.app2.helperPackages.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import java.io.File

class CameraActivity : BaseActivity() {

    companion object {
        /**
         * Only the activity is used; the clicked view is ignored.
         */
        @JvmStatic
        fun onImageClick(activity: CameraActivity, view: View) = activity.takePhoto()

        @JvmStatic
        fun handleSavedPhoto(activity: CameraActivity, file: File?) {
            if (file != null) {
                activity.cameraImageSuccess(file)
            } else {
                activity.cameraFailed()
            }
        }

        const val CAMERA_TYPE = "cameraType"
        const val TYPE_BACK = 1
        const val TYPE_FRONT = 2
        const val MAX_SIZE = "maxSize"

        /**
         * The caller gets RESULT_OK with the image file URI as intent data, or RESULT_CANCELED.
         */
        fun start(activity: Activity, cameraType: Int, maxSize: Long) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra(CAMERA_TYPE, cameraType)
            intent.putExtra(MAX_SIZE, maxSize)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        private const val REQUEST_CODE = 6139

        @JvmStatic fun dispatchConsumer(value: Any?, action: (Any?) -> Any?) = action(value)

        /**
         * Cycles the flash from AUTO to ON to OFF and back to AUTO, swapping the icon to match.
         * Any other mode is left unchanged.
         */
        @JvmStatic
        fun onFlashClick(activity: CameraActivity, view: View) = with(activity) {
            when (cameraPreview.flash) {
                Flash.AUTO -> {
                    cameraPreview.flash = Flash.ON
                    imgFlash.setImageResource(R.drawable.ic_flash_on_white)
                }
                Flash.ON -> {
                    cameraPreview.flash = Flash.OFF
                    imgFlash.setImageResource(R.drawable.ic_flash_off_white)
                }
                Flash.OFF -> {
                    cameraPreview.flash = Flash.AUTO
                    imgFlash.setImageResource(R.drawable.ic_flash_auto_white)
                }
                else -> {}
            }
        }
    }

    /**
     * onCreate overwrites this from the intent extra, which also falls back to TYPE_BACK.
     */
    private var cameraType = TYPE_BACK
    private lateinit var cameraPreview: CameraView
    private lateinit var imgCamera: ImageView
    private lateinit var imgFlash: ImageView
    private lateinit var progressBar: ProgressBar

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        imgCamera = findViewById(R.id.imgCamera)
        imgFlash = findViewById(R.id.imgFlash)
        cameraPreview = findViewById(R.id.cameraView)
        progressBar = findViewById(R.id.progressBar)

        cameraType = intent.getIntExtra(CAMERA_TYPE, TYPE_BACK)

        // A denied permission cancels the screen. An exception while starting the camera is logged
        // and also cancels it.
        permissionsManager.requestPermission(Manifest.permission.CAMERA, 1888, false)
            .subscribe { grantResult: GrantResult ->
                if (grantResult.granted) {
                    try {
                        startCamera()
                    } catch (e: Exception) {
                        logOnFirebase(e)
                        cameraFailed()
                    }
                } else {
                    cameraFailed()
                }
            }
            .attachLifecycle(this)

        progressBar.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.blue_sb),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun startCamera() {
        // Binding to this activity's lifecycle lets the library open and close the camera with the
        // screen.
        cameraPreview.setLifecycleOwner(this)
        cameraPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val photoFile = CommonUtils.createImageFile(this@CameraActivity)
                // If no destination file can be created, the capture is dropped and the screen
                // cancelled.
                if (photoFile == null) {
                    cameraFailed()
                    return
                }
                // Writes the picture on a worker thread and reports back on the calling thread
                result.toFile(photoFile) { file -> handleSavedPhoto(this@CameraActivity, file) }
            }
        })
        // The front camera hides the flash button, so flash cycling is offered only for the back
        // camera.
        if (cameraType == CameraActivity.TYPE_FRONT) {
            cameraPreview.facing = Facing.FRONT
            imgFlash.visibility = View.GONE
        } else {
            cameraPreview.facing = Facing.BACK
        }

        imgCamera.setOnClickListener { onImageClick(this, it) }

        imgFlash.setOnClickListener { onFlashClick(this, it) }
    }

    private fun takePhoto() {
        // The spinner stays visible until a success or failure path hides it.
        progressBar.visibility = View.VISIBLE
        try {
            cameraPreview.takePicture()
        } catch (e: Exception) {
            logOnFirebase(e)
            this@CameraActivity.progressBar.visibility = View.GONE
            this@CameraActivity.cameraFailed()
        }
    }

    private fun cameraFailed() {
        progressBar.visibility = View.GONE
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun cameraImageSuccess(file: File) {
        progressBar.visibility = View.GONE
        val intent = Intent()
        intent.data = Uri.fromFile(file)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
