/*
 * A WebChromeClient that asks the user before granting a page location or other permissions, and
 * answers file inputs with a system picker limited to images. The picker's answer comes back
 * through the activity, which has to pass its onActivityResult on to this client; between launch
 * and result the page's callback waits in filePathCallback, and only one is held at a time.
 */
package app.webview

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.config.ConfigRepository
import com.dorvavo.app.helperPackages.utils.PermissionHelper

internal class FileChooserChromeClient
    internal constructor(private val activity: Activity) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissionHelper = PermissionHelper()

    init {
        permissionHelper.activity = activity
    }

    // Cancelling the dialog counts as a denial; the final false means the choice is not retained
    // for the origin.
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        AlertDialog.Builder(activity)
            .setMessage("$origin wants to use your location")
            .setPositiveButton("Allow") { _, _ -> callback.invoke(origin, true, false) }
            .setNegativeButton("Deny") { _, _ -> callback.invoke(origin, false, false) }
            .setOnCancelListener { callback.invoke(origin, false, false) }
            .show()
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Only the app's own pages may ask; any other origin, a frame or popup included, is denied
        if (!ConfigRepository.isOwnPage(request!!.origin)) return request.deny()
        // Allow grants every resource the page asked for at once.
        AlertDialog.Builder(activity)
            .setMessage("${request!!.origin} wants to use: ${request.resources.joinToString()}")
            .setPositiveButton("Allow") { _, _ -> request.grant(request.resources) }
            .setNegativeButton("Deny") { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    override fun onShowFileChooser(webview: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        // Without storage access the picker is not opened: permissions are requested under code
        // 12999 and false is returned, so the page gets no callback and must ask again.
        if (!PermissionHelper.areAllGranted(storagePermissions)) {
            permissionHelper.sendPermissionRequest(
                storagePermissions,
                12999
            )
            return false
        } else {
            // An earlier request still waiting is answered with null first, so no callback is left
            // unanswered when it is replaced.
            if (this.filePathCallback != null) {
                this.filePathCallback!!.onReceiveValue(null)
                this.filePathCallback = null
            }

            this.filePathCallback = filePathCallback

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"

            try {
                activity.startActivityForResult(intent, 12122)
                return true
            } catch (e: ActivityNotFoundException) {
                // Nothing was launched, so the callback is dropped and false tells the WebView it
                // was not kept.
                this.filePathCallback = null
                Toast.makeText(activity, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
                return false
            }
        }
    }

    /** The chooser's answer for the page: the picked file, or null when nothing was picked. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 12122) return
        // Traced: RESULT_OK with a data URI gives a one-element array; a cancel or an intent
        // without data gives null.
        filePathCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null)
        filePathCallback = null
    }
}
