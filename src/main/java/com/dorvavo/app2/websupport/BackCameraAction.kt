package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.utils.GrantResult
import io.reactivex.Observable

class BackCameraAction(private val handler: WebSupportHandler) : (GrantResult) -> Unit {
    // Creates the target image file, then opens the back camera to capture into it
    override fun invoke(it: GrantResult) {
        // The grant result is not read. The value 4 reaches CreateImageFileAction, which ignores
        // it.
        Observable.just(4)
            .map(CreateImageFileAction(handler))
            .subscribe(CapturePhotoAction(handler))
    }
}
