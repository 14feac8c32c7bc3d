/*
 * Turns a payment string into a QR image shown in an ImageView by handing a QrCodeModel to Glide,
 * which routes it to the QR loader registered for that model type. loadUpiAsQr uses
 * UserInfoManager.qrString when it is set. Otherwise it fetches the string and loads it once the
 * fetch succeeds. The fetch subscription is tied to the view's context only when that context is a
 * LifecycleOwner.
 */
package com.dorvavo.app2.helperPackages.managers.qr

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.managers.qr.models.QrCodeModel
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.widgets.utils.WidgetImageUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.internal.observers.ConsumerSingleObserver

object QrManager : WidgetImageUtility {

    fun loadQr(upiStr: String?, view: ImageView?, size: Int) {
        if (upiStr == null) return
        view ?: return
        // Glide caches the result on disk under a key built from the model, so the same string and
        // size reuse one image.
        Glide.with(view.context).load(QrCodeModel(upiStr, size))
            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    override fun loadUpiAsQr(view: ImageView, size: Int) {
        view ?: return
        if (UserInfoManager.qrString != null) {
            loadQr(UserInfoManager.qrString, view, size)
        } else {
            // Fetch the QR string first when it is not cached yet
            val disposable = ConsumerSingleObserver<String?>({ loadQr(it, view, size) },
                { it.logOnFirebase() }
            )
            UserInfoManager.fetchQRInfoData().subscribe(disposable)
            val context = view.context
            if (context is LifecycleOwner) {
                disposable.attachLifecycle(context)
            }
        }
    }


    @JvmStatic fun invokeFailure(value: Any?, action: (Any?) -> Any?) = action(value)
    @JvmStatic fun invokeSuccess(value: Any?, action: (Any?) -> Any?) = action(value)
}
