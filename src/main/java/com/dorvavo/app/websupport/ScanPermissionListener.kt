/*
 * Handles the camera permission result. When permission is granted, it opens BpScannerActivity for
 * a result with the scan type as an extra. When permission is denied, it reports a camera error
 * message to the web view.
 */
package com.dorvavo.app.websupport

import android.content.Intent
import com.dorvavo.app.helperPackages.scanner.BpScannerActivity
import com.dorvavo.app.helperPackages.utils.GrantResult2
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.dorvavo.app2.helperPackages.scanner.EScanType as ScanType

class ScanPermissionListener(
    private val controller: WebSupportController,
    private val type: ScanType
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as GrantResult2).granted) {
            // controller.activity must be non-null when permission is granted, or the !! throws.
            val activity = controller.activity!!
            val context = controller.activity!!
            val intent = Intent(context, BpScannerActivity::class.java)
            intent.putExtra("scan_type", type)
            // 6136 is the request code returned with the scanner's result.
            activity.startActivityForResult(intent, 6136)
        } else {
            WebSupportCallback.onPosScannerError(
                controller.webView,
                "camera permission not granted"
            )
        }
    }
}
