/*
 * Shows the handler's loader while a file download-and-share runs, then hides it and tells the
 * page whether sharing succeeded.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.FileDownloadAndShareUtil
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class DownloadShareFileCallback(private val handler: WebSupportHandler) :
  FileDownloadAndShareUtil.shareCallback {
  override fun onSuccess() {
    // A null activity throws here, so the page's share callback is never sent.
    handler.activity!!.runOnUiThread(Runnable { handler.hideLoader() })
    WebSupportCallback.callbackSharePdf(handler.webView, true)
  }

  override fun onFailure() {
    handler.activity!!.runOnUiThread(Runnable { handler.hideLoader() })
    WebSupportCallback.callbackSharePdf(handler.webView, false)
  }

  override fun onProgress() {
    handler.showLoader(false)
  }
}
