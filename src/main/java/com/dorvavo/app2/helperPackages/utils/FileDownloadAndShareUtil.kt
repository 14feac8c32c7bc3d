/*
 * Downloads a remote file into a local folder and hands a content URI for it to a share handler.
 * Callers fill the nested builder and call build, which checks the inputs and then creates an
 * instance that runs the private download step. That step deletes any old copy and fetches the
 * file with ApiManager through Retrofit. It writes the body to disk on an RxJava io thread, then
 * on the main thread wraps the file in a FileProvider URI and passes it to IBpShare. Progress and
 * the outcome reach the caller through shareCallback.
 */
package com.dorvavo.app2.helperPackages.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.FileProvider
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType
import com.dorvavo.app2.helperPackages.share.enums.EShareType
import com.dorvavo.app2.helperPackages.share.interfaces.IBpShare
import com.dorvavo.app2.helperPackages.share.models.BpShareData
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds one download-and-share request. In this file it is created by builder.build, after the
 * inputs have been checked.
 */
class FileDownloadAndShareUtil(private val downloadUrl: String?, val filePath: String?, val fileName: String?, val fileType: String?, val isShareOnWhatsApp: Boolean?, val iShare: IBpShare) {

    private var listener: shareCallback? = null

    /**
     * When called from build, fileDataObject is the same instance as this, so its fields and this
     * class's own fields read the same values. The work after enqueue is asynchronous, so the
     * method returns before any result arrives.
     */
    private fun fileDownloadAndShare(context: Context, fileDataObject : FileDownloadAndShareUtil, listener: shareCallback?) {
        try {
            // Remove any stale copy before downloading again
            val fileTemp = File(fileDataObject.filePath, fileDataObject.fileName)
            if (fileTemp.exists()) {
                fileTemp.delete()
            }
        }catch (ex: Exception) {
            // If the delete throws, the exception is logged and the download still goes ahead.
            // Failure is reported and the method stops only when logging also throws.
            try {
                ex.logOnFirebase()
            }catch (e: Exception) {
                listener?.onFailure()
                return
            }
        }
        try {
            // onProgress fires before the request is sent, so a failure reported later can follow
            // it.
            listener?.onProgress()
            // build has passed downloadUrl through StringUtils.isValidString before this point.
            // enqueue runs the call asynchronously and answers through one of the two callbacks
            // below.
            ApiManager.downloadFile(fileDataObject.downloadUrl!!).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener?.onFailure()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A non-successful status skips the disk write and goes straight to onFailure.
                    if (response.isSuccessful) {
                        // subscribeOn(io) with observeOn(main) means onNext below runs on the main
                        // thread.
                        Observable.just(response)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Observer<Response<ResponseBody>> {
                                    override fun onSubscribe(d: Disposable) {}
                                    @SuppressLint("CheckResult")
                                    override fun onNext(responseBody: Response<ResponseBody>) {
                                        // This second chain puts the blocking disk write in map on
                                        // an io thread. Its Boolean result comes back to the main
                                        // thread, where the share is built.
                                        val state = Observable.just(responseBody)
                                                .map { responseBody ->
                                                    if (responseBody?.body() == null) {
                                                        false
                                                    } else CommonUtils.writeResponseBodyToDisk(
                                                            responseBody.body()!!,
                                                            fileDataObject.filePath,
                                                            fileDataObject.fileName
                                                    )
                                                }
                                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                        // The second lambda is the error handler, so an exception
                                        // thrown while writing ends in onFailure.
                                        state.subscribe({ isFileSaved ->
                                            if (isFileSaved) {
                                                try {
                                                    // This is the same location as the file deleted at
                                                    // the start: filePath and fileName joined by a
                                                    // slash.
                                                    val fileTemp = File(fileDataObject.filePath + "/" + fileName)
                                                    // The authority is the package name plus
                                                    // .fileprovider. If it doesn't match a FileProvider
                                                    // registered for the app, or the file is outside
                                                    // that provider's configured paths, getUriForFile
                                                    // throws and the catch below reports failure.
                                                    val fileUri = FileProvider.getUriForFile(
                                                            context,
                                                            context.packageName + ".fileprovider",
                                                            fileTemp
                                                    )
                                                    val shareType: EShareType = EShareType.getType(fileDataObject.fileType)
                                                    val appType: EShareAppType
                                                    // isShareOnWhatsApp is nullable, so both null and
                                                    // false pick Other; only true picks WhatsApp.
                                                    if (fileDataObject.isShareOnWhatsApp == true) {
                                                        appType = EShareAppType.WhatsApp
                                                    } else {
                                                        appType = EShareAppType.Other
                                                    }
                                                    val shareData = BpShareData().setUri(fileUri)
                                                    shareData.setShareType(shareType)
                                                    shareData.setAppType(appType)
                                                    iShare.share(shareData)
                                                    // Success here means the data was handed to iShare,
                                                    // not that the user finished sharing.
                                                    listener?.onSuccess()
                                                } catch (ex: Exception) {
                                                    listener?.onFailure()
                                                }
                                            } else {
                                                listener?.onFailure()
                                            }
                                        }) {
                                            listener?.onFailure()
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        listener?.onFailure()
                                    }

                                    override fun onComplete() {}
                                })
                    }
                    else {
                        listener?.onFailure()
                    }
                }

            })
        } catch (ex: Exception) {
            listener?.onFailure()
        }
    }

    /**
     * Callbacks for one request: onProgress when the download starts, then onSuccess or onFailure
     * for the result. Failures found in build arrive without a prior onProgress.
     */
    interface shareCallback {
        fun onSuccess()
        fun onFailure()
        fun onProgress()
    }

    /**
     * Collects the request fields through chained setters; nothing runs until build is called.
     */
    class builder {
        private var downloadUrl: String? = null
        private var filePath: String? = null
        private var fileName: String? = null
        private var fileType: String? = null
        private var isShareOnWhatsApp: Boolean? = null
        private var listener: shareCallback? = null
        fun setDownloadUrl(downloadUrl: String?): builder {
            this.downloadUrl = downloadUrl
            return this
        }

        fun setDestinationPath(filePath: String?): builder {
            this.filePath = filePath
            return this
        }

        fun setFileName(fileName: String?): builder {
            this.fileName = fileName
            return this
        }

        /**
         * The value is stored as fileType and later mapped through EShareType.getType.
         */
        fun setShareType(shareType: String?): builder {
            this.fileType = shareType
            return this
        }

        fun isShareOnWhatsApp(isShareOnWhatsApp: Boolean?): builder {
            this.isShareOnWhatsApp = isShareOnWhatsApp
            return this
        }

        fun setCallback(listener: shareCallback?): builder {
            this.listener = listener
            return this
        }

        /**
         * Starts the work rather than returning an object. A null context, or any of the four
         * strings failing StringUtils.isValidString, reports onFailure and makes no request.
         * isShareOnWhatsApp and the callback may stay null.
         */
        fun build(context: Context?, iBpShare: IBpShare) {
            try {
                if (context == null) {
                    this.listener?.onFailure()
                    return
                }
                if (!StringUtils.isValidString(downloadUrl) || !StringUtils.isValidString(filePath) || !StringUtils.isValidString(fileName) || !StringUtils.isValidString(fileType)) {
                    this.listener?.onFailure()
                    return
                }
                val fileDownloadObject = FileDownloadAndShareUtil(downloadUrl ,filePath, fileName, fileType, isShareOnWhatsApp, iBpShare)
                // The new object is passed both as the receiver and as fileDataObject.
                fileDownloadObject.fileDownloadAndShare(context, fileDownloadObject, this.listener)
            } catch (ex: Exception) {
                // Exceptions thrown synchronously while starting are logged and reported as
                // failure. Errors that happen later, while the download runs, are handled inside
                // the download callbacks.
                ex.logOnFirebase()
                this.listener?.onFailure()
            }
        }
    }
}
