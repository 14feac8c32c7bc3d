/*
 * Retrofit callback that streams a successful download into the file path/fileName and reports the
 * outcome. The listener gets true only when the whole body is written. The errorListener gets a
 * Throwable for a non-2xx status, a transport failure or a failed write. onResponse starts an
 * Observable that hands the response to an observer; that observer's onNext starts a second chain,
 * which writes on the io scheduler and reports on the main thread.
 */
package com.dorvavo.app.helperPackages.networking

import api.callback.ResultCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * url appears only in the non-2xx error message. FileOutputStream truncates any existing file with
 * the same name.
 */
class FileDownloadCallback(
    private val listener: ResultCallback<Any?>,
    private val errorListener: ErrorCallback<*>,
    private val url: String,
    private val path: String,
    private val fileName: String
) : Callback<ResponseBody> {

    /**
     * A non-2xx status never writes the file; it reports a connection error that names the url.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {

            // Receives the response on the main thread. Its onNext only sets up the write, and the
            // write itself runs in the inner chain below.
            val observer: Observer<retrofit2.Response<ResponseBody>> =
                object : Observer<retrofit2.Response<ResponseBody>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) = errorListener.onErrorResponse(e)
                    override fun onComplete() {}
                    override fun onNext(responseBodyResponse: retrofit2.Response<ResponseBody>) {
                        // convert response object in Boolean type
                        val mapper: (retrofit2.Response<ResponseBody>?) -> Boolean = mapper@{ response ->
                            val body: ResponseBody = response?.body() ?: return@mapper false
                            // A null body or an IOException maps to false. Bytes already copied
                            // before an IOException are left in the file.
                            return@mapper try {
                                val file = File(path, fileName)
                                // Each read copies at most 4096 bytes, so a 10000-byte body takes
                                // three writes: 4096, 4096 and 1808.
                                val fileReader = ByteArray(4096)
                                body.contentLength()

                                // use closes both streams even when a read or write throws.
                                body.byteStream().use { inputStream ->
                                    FileOutputStream(file).use { outputStream ->
                                        while (true) {
                                            val read: Int = inputStream.read(fileReader)
                                            // read returns -1 only at end of stream; a return of 0
                                            // just loops again.
                                            if (read == -1) {
                                                break
                                            }
                                            outputStream.write(fileReader, 0, read)
                                        }
                                        outputStream.flush()
                                    }
                                }
                                true
                            } catch (e: IOException) {
                                return@mapper false
                            }
                        }
                        // subscribeOn puts the mapper, and so the disk write, on the io scheduler,
                        // and observeOn delivers the result on the main thread. A non-IO exception
                        // from the mapper reaches the error lambda and gets the same message.
                        Observable.just(responseBodyResponse)
                            .map(mapper)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { writeToDisk ->
                                    if (writeToDisk == true) {
                                        // The listener is called only here, and always with true.
                                        listener.onResult(true)
                                    } else {
                                        errorListener.onErrorResponse(Throwable("Error on writing a file"))
                                    }
                                },
                                { t ->
                                    errorListener.onErrorResponse(Throwable("Error on writing a file"))
                                }
                            )
                    }
                }
            // This outer chain only moves the already received response to the main thread for the
            // observer.
            Observable.just(response)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer)

        } else {
            errorListener.onErrorResponse(Throwable("Fail to connect on url" + url))
        }

    }

    /**
     * Transport-level failures pass Retrofit's own Throwable through unchanged.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        errorListener.onErrorResponse(t)
    }


}
