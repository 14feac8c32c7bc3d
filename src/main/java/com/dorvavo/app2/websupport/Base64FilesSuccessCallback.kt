/*
 * Turns a list of name-and-content string pairs into a JSON array of objects and hands it to the
 * page as the file request's success result.
 */
package com.dorvavo.app2.websupport

import android.webkit.WebView
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import org.json.JSONArray
import org.json.JSONObject

internal class Base64FilesSuccessCallback(private val webView: WebView) : (List<Array<String>>) -> Unit {
    override fun invoke(base64Files: List<Array<String>>) {
        val filesArray = JSONArray()
        // Destructuring reads array elements 0 and 1, so each array needs at least two entries or
        // this throws.
        base64Files.forEach { (fileName, base64) ->
            filesArray.put(JSONObject().apply {
                put("fileName", fileName)
                put("base64", base64)
            })
        }

        WebSupportCallback.onRequestFilesSuccess(webView, filesArray)
    }
}
