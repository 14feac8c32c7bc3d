package com.dorvavo.app2.helperPackages.v2.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.showToast
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.implementations.BpShareImpl
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.FileUtils
import com.dorvavo.app2.helperPackages.utils.StringUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException

object V2Utils {
    /**
     * Holds every subscription made by runInRx for the lifetime of this object.
     */
    private val disposable = CompositeDisposable()

    /**
     * onError fires if the download yields no Uri or WhatsApp is not installed. In the first case
     * it runs on a computation thread, in the second on the UI thread.
     */
    fun downloadNShareOnWhatApp(url: String, message: String?, onError: () -> Unit) {
        runInRx {
            val uri = downloadFile(url)
            uri?.let {
                onWhatsAppShareSuccess(it, message) { onError() }
            } ?: onError()
        }
    }

    /**
     * execute() blocks, so this must only run off the main thread, as runInRx arranges. It returns
     * null for a null body or an IOException.
     */
    private fun downloadFile(url: String): Uri? {
        try {
            val resBody = ApiManager.downloadFile(url).execute().body()
            resBody?.let {
                val extension = FileUtils.getExtensionName(url)
                // Only PDFs keep the file name taken from the URL, and only when that name is
                // valid.
                return if (extension?.lowercase() == "pdf") {
                    val fileName = FileUtils.getFileNameFromUrl(url)
                    if (StringUtils.isValidString(fileName)) FileUtils.saveResponseBody(
                        it, extension, fileName
                    ) else FileUtils.saveResponseBody(it, extension)
                } else {
                    FileUtils.saveResponseBody(it, extension!!)
                }
            }
        } catch (e: IOException) {
            e.logOnFirebase()
        }
        return null
    }

    private fun onWhatsAppShareSuccess(
        uri: Uri, message: String?, onError: () -> Unit
    ) {
        // Called from a computation thread, so the share is moved to the UI thread. With no
        // current activity, nothing is shared and onError is not called.
        DorvaVoApplication.currentActivity?.let {
            it.runOnUiThread {
                shareOnWhatsApp(it, uri, message, onError)
            }
        }
    }

    private fun shareOnWhatsApp(activity: Activity, uri: Uri, message: String?, onError: () -> Unit) {
        try {
            // Throws NameNotFoundException when WhatsApp is not installed, which routes to onError
            // before any share is attempted.
            activity.packageManager.getPackageInfo("com.whatsapp", 0)
            BpShareImpl(activity).share(BpShareData().setUri(uri).setMessage(message))
        } catch (e: PackageManager.NameNotFoundException) {
            e.logOnFirebase()
            onError()
        }
    }

    @JvmStatic
    fun handleUri(activity: Activity, uri: Uri, message: String?, onError: () -> Unit) = shareOnWhatsApp(activity, uri, message, onError)

    fun downloadNShareOnOther(url: String, message: String?) {
        runInRx {
            val uri = downloadFile(url)
            uri?.let {
                onOtherShareSuccess(it, message)
            } ?: run {
                val context = DorvaVoApplication.context
                showToast(context, context.getString(R.string.something_went_wrong))
            }
        }
    }

    private fun onOtherShareSuccess(
        uri: Uri, message: String?
    ) {
        DorvaVoApplication.currentActivity?.let {
            it.runOnUiThread {
                shareOnOther(it, uri, message)
            }
        }
    }

    fun shareOnOther(activity: Activity, uri: Uri, message: String?) {
        // A false result from share is reported with a generic error toast.
        if (!BpShareImpl(activity).share(
                BpShareData().setAppType(EShareAppType.Other).setUri(uri).setMessage(message)
                    .setShareType(EShareType.Image)
            )
        ) {
            val context = DorvaVoApplication.context
            showToast(context, context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Android 13 and later show their own system confirmation on copy. Any failure is logged and
     * swallowed, with no toast.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun Context.copyTextToClipboard(text: String) {
        try {
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            // Only show a toast for Android 12 and lower
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                showToast(this, "Copied to clipboard")
            }
        } catch (e: Exception) {
            e.logOnFirebase()
        }
    }

    fun Activity.downloadImageFile(url: String, onSuccess: () -> Unit, onError: () -> Unit) {
        // Loading with the application context means the request is not cancelled when this
        // activity stops.
        Glide.with(applicationContext).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    val isSaved = CommonUtils.saveImage(resource)
                    // Exactly one of onSuccess or onError runs per loaded bitmap.
                    if (isSaved) return onSuccess() else onError()
                }

                // No bitmap is kept beyond onResourceReady, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onError()
                }
            })
    }

    /**
     * When message is null, this returns the class's simple name, for example "IOException".
     */
    fun Exception.simplifiedCause(): String {
        return message ?: javaClass.simpleName
    }

    fun Throwable.simplifiedCause(): String {
        return message ?: javaClass.simpleName
    }

    /**
     * run executes on the computation scheduler, so it must not touch views directly. That is why
     * the share paths post to runOnUiThread.
     */
    fun runInRx(run: Runnable) {
        val runnable = Observable.create<Any> { run.run() }
        disposable.add(runnable.subscribeOn(Schedulers.computation()).subscribe())
    }
}
