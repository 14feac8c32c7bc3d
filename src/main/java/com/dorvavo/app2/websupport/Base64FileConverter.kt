/*
 * Wraps FileUtils' Base64 conversion of a content Uri, using the held activity, as a plain
 * function value.
 */
package com.dorvavo.app2.websupport

import android.app.Activity
import android.net.Uri
import com.dorvavo.app2.helperPackages.utils.FileUtils

internal class Base64FileConverter(private val activity: Activity) : (Uri) -> Array<String> {
    override fun invoke(uri: Uri) = FileUtils.convertUriToBase64Stream(activity, uri)
}
