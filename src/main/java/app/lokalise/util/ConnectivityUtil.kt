package app.lokalise.util

import android.util.Log
import app.lokalise.text.LogTag

/** The localisation SDK's debug log: each line goes to the Android log under its category. */
internal object ConnectivityUtil {
    fun log(tag: LogTag, message: String) {
        Log.d("Lokalise", "$tag: $message")
    }
}
