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
    // Denied permission gives the page error; a null or empty MIME list opens the chooser for
    // all types.
    if (result.granted) {
      handler.activity?.let {
        // A null activity skips the chooser without telling the page; no list means all types, as
        // the chooser and the picked files' type check take a null list.
        FileUtils.openSystemChooserWithCameraAndFiles(maxSize, it, allowedMimeTypes?.asStringList()?.takeIf { types -> types.isNotEmpty() }, allowMultiple ?: false)
      }
    } else {
      WebSupportCallback.onRequestFilesError(handler.webView, "Required permissions denied")
    }
  }

}
