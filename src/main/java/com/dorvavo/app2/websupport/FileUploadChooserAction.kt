package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.extensions.asStringList
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.GrantResult
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONArray

internal class FileUploadChooserAction(
  private val allowedMimeTypes: JSONArray?,
  private val handler: WebSupportHandler,
  private val maxSize: Long?,
  private val allowMultiple: Boolean?,
) : (GrantResult) -> Unit {
  override fun invoke(result: GrantResult) {
    // Denied permission and a null or empty MIME list both give the same page error, so an empty
    // list never opens the chooser.
    if (result.granted && allowedMimeTypes != null && allowedMimeTypes.length() > 0) {
      handler.activity?.let {
        // A null activity skips the chooser without telling the page; a null conversion falls back
        // to all types.
        FileUtils.openSystemChooserWithCameraAndFiles(maxSize, it, allowedMimeTypes.asStringList() ?: listOf("*/*"), allowMultiple ?: false)
      }
    } else {
      WebSupportCallback.onRequestFilesError(handler.webView, "Required permissions denied")
    }
  }

}
