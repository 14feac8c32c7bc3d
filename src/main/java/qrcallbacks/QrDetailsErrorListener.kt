package qrcallbacks

import com.dorvavo.app.helperPackages.networking.ErrorCallback
import qrpresenter.DownloadQrPresenter

/** Hands a failed QR-details request to the presenter (kind 2: the download screen's request). */
class QrDetailsErrorListener(private val presenter: DownloadQrPresenter, private val kind: Int) : ErrorCallback<Any> {
    override fun onErrorResponse(error: Throwable) {
        if (kind == 2) presenter.onQrDetailsError(error)
    }
}
