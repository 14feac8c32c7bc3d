/*
 * Describes one file to fetch (URL, target directory, name, type, share flag and callback) and
 * starts its download. DownloadRequest is a mutable builder whose chained setters return the same
 * instance; build() turns it into a FileDownloader. downloadFile2 deletes any file already at the
 * second downloader's path and signals onProgress. It then enqueues a Retrofit download whose
 * FileDownloadCallback receives a FileShareTask and an ErrorCallbackAdapter. Exceptions raised
 * while starting the download are reported through callback.onFailure.
 */
package com.dorvavo.app.helperPackages.utils

import android.content.Context
import com.dorvavo.app.helperPackages.networking.FileDownloadCallback
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app2.appUseCases.common.api.DownloadApi
import retrofit2.Retrofit
import java.io.File

class FileDownloader(
    private val downloadUrl: String,
    @JvmField val filePath: String,
    @JvmField val fileName: String,
    @JvmField val fileType: String,
    @JvmField val isShareOnWhatsApp: Boolean?,
    private val shareCallback: DownloadCallback?

) {
    /**
     * downloadFile2 calls onProgress synchronously, just before it enqueues the request.
     */
    interface DownloadCallback {
        fun onSuccess()
        fun onFailure()
        fun onProgress()
    }

    /**
     * Setters can be called in any order, and a later call overwrites an earlier one. The values
     * stay nullable until build().
     */
    class DownloadRequest {
        private var downloadUrl: String? = null
        private var filePath: String? = null
        private var fileName: String? = null
        private var fileType: String? = null
        private var shareCallback: DownloadCallback? = null
        private var isShareOnWhatsApp: Boolean? = null
        fun forUrl(url: String?): DownloadRequest {
            downloadUrl = url
            return this
        }

        fun filePath(filePath: String?): DownloadRequest {
            this.filePath = filePath
            return this
        }

        fun fileName(fileName: String?): DownloadRequest {
            this.fileName = fileName
            return this
        }

        fun fileType(fileType: String?): DownloadRequest {
            this.fileType = fileType
            return this
        }

        fun withCallback(callback: DownloadCallback?): DownloadRequest {
            shareCallback = callback
            return this
        }

        fun share(isShareOnWhatsApp: Boolean?): DownloadRequest {
            this.isShareOnWhatsApp = isShareOnWhatsApp
            return this
        }

        /**
         * Every setter must have been called with a non-null value, the share flag included. Any
         * unset field throws NullPointerException here.
         */
        fun build(): FileDownloader {
            return FileDownloader(
                downloadUrl!!,
                filePath!!,
                fileName!!,
                fileType!!,
                isShareOnWhatsApp!!,
                shareCallback!!
            )
        }
    }

    companion object {
        /**
         * Only nFileDownloader supplies the URL, directory and name; fileDownloader is handed
         * unchanged to FileShareTask. With a null nFileDownloader, the inner !! throws and is
         * logged, onProgress still runs, and then the !! at the URL step throws, so onFailure
         * follows.
         */
        fun downloadFile2(
            context: Context?,
            callback: DownloadCallback?,
            fileDownloader: FileDownloader?,
            nFileDownloader: FileDownloader?
        ) {
            try {
                // Remove any earlier copy before downloading again
                try {
                    val oldFile =
                        File(nFileDownloader!!.filePath, nFileDownloader.fileName)
                    if (oldFile.exists()) {
                        oldFile.delete()
                    }
                } catch (ex: Exception) {
                    HelperUtils.logException(ex)
                }
                callback?.onProgress()
                val url = nFileDownloader!!.downloadUrl
                // A Retrofit instance is built from RetrofitFactory.retrofitBuilder on every call.
                val retrofit: Retrofit = RetrofitFactory.retrofitBuilder.build()
                // enqueue returns at once. The response goes to FileDownloadCallback, which also
                // gets the URL, directory and file name.
                retrofit.create(DownloadApi::class.java).downloadFile(url).enqueue(
                    FileDownloadCallback(
                        FileShareTask(context, callback, fileDownloader, nFileDownloader),
                        ErrorCallbackAdapter(callback),
                        url,
                        nFileDownloader.filePath,
                        nFileDownloader.fileName
                    )
                )
            } catch (e: Exception) {
                // Only exceptions thrown while setting up or enqueueing reach this block.
                callback?.onFailure()
            }
        }
    }
}
