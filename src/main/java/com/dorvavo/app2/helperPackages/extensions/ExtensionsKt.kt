/*
 * Shared helpers for word capitalization, a configurable check that rejects script tags and
 * system() calls, Gson loading of asset files, applying the stored language to Lokalise, toasts,
 * and JSON-to-map, list or Bundle conversion. The JSON converters call each other recursively, so
 * nested data becomes nested maps and lists.
 */
@file:JvmName("ExtensionsKt")

package com.dorvavo.app2.helperPackages.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.google.gson.Gson
import com.lokalise.sdk.Lokalise
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

private const val COUNTRY_ISO = ""
private const val VARIANT = ""

/**
 * Lowercases each space-separated word, then title-cases its first char, so "hELLO wORLD" becomes
 * "Hello World". Runs of spaces keep their empty words, so the spacing is preserved.
 */
fun String.capitalizeWord(): String {
    return this.split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.US).replaceFirstChar {
            if (it.isLowerCase()) {
                val titleChar = it.titlecaseChar()
                // Titlecase differs from uppercase only for a few digraph letters. Otherwise the
                // string form is uppercased, which can grow, so ß becomes SS.
                if (titleChar != it.uppercaseChar()) titleChar.toString() else it.toString().uppercase(Locale.US)
            } else it.toString()
        }
    }
}

// The detection strategy is selected by the remote safeStringAnrFallback setting.
fun String.isSafeString(): Boolean {
    // Stays 0 unless the configuration callback assigns a value before the when below runs, so
    // mode 0 is the fallback.
    var config: Int? = 0
    AppConfigurationManager.getAppConfiguration({
        config = it.safeStringAnrFallback
    })
    // Modes 0 and 1 reject only system() at a word boundary or a script tag pair on one line.
    // Modes 2 and 3 also reject the bare tokens, so "filesystem()" passes modes 0 and 1 but fails
    // modes 2 and 3. Any other value, null included, returns false.
    return when (config) {
        0 -> {
            val scriptRegex =   "(?i)(?=.*<script>).*</script>".toRegex()
            val systemRegex =   "(?i)(?=.*\\bsystem\\(\\)).*".toRegex()
            !(scriptRegex.containsMatchIn(this) || systemRegex.containsMatchIn(this))
        }
        1 -> {
            val scriptRegex =   "(?i)<script>.*</script>".toRegex()
            val systemRegex =   "(?i)\\bsystem\\(\\)".toRegex()
            !(scriptRegex.containsMatchIn(this) || systemRegex.containsMatchIn(this))
        }
        2 -> {
            val flaggedWords = arrayOf("<script>", "system()")
            if (flaggedWords.any { this.contains(it, ignoreCase = true) }) {
                return false
            }
            val scriptRegex = "(?i)<script>.*</script>".toRegex()
            val systemRegex = "(?i)\\bsystem\\(\\)".toRegex()
            !(scriptRegex.containsMatchIn(this) || systemRegex.containsMatchIn(this))
        }
        3 -> {
            if (this.contains("<script>", ignoreCase = true) || this.contains("system()", ignoreCase = true)) {
                return false
            }
            true
        }
        else -> false
    }
}

/**
 * Reads the whole asset, closing the reader afterwards, and casts Gson's result to T. A missing
 * file throws from open, and a result that isn't a T fails at the cast.
 */
inline fun <reified T> loadJsonFromAssets(fileName: String, typeOf: Type): T {
    return DorvaVoApplication.context.assets.open(fileName).bufferedReader().use { it.readText() }
        .let {
            Gson().fromJson<Any>(it, typeOf) as T
        }
}

fun Activity.lokalise() {
    val currentVernacular = VernacularHelper.getLanguage()
    // The locale is set before the configuration refresh below, so the refresh sees the new
    // language.
    Lokalise.setLocale(currentVernacular, COUNTRY_ISO, VARIANT)
    onConfigurationChanged(applicationContext.resources.configuration)
    SharedPreferenceManager.save("lokalise_enable_key", true)
}

fun showToast(context: Context?, message: String) {
    if (context == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * A null map gives an empty Bundle. Each value is stored as its toString text, so 5 becomes "5".
 */
fun HashMap<String, Any>?.toBundle(): Bundle {
    this ?: return Bundle()
    return Bundle().apply {
        this@toBundle.forEach {
            putString(it.key, it.value.toString())
        }
    }
}

fun JSONObject.toHashMap(): HashMap<String, Any> {
    val hashMap = HashMap<String, Any>()
    val keysIt = this.keys()
    while (keysIt.hasNext()) {
        val key = keysIt.next()
        var value = this.get(key)
        // Nested objects become maps and arrays become lists. Other values, JSONObject.NULL
        // included, are kept as returned.
        when (value) {
            is JSONObject -> value = value.toHashMap()
            is JSONArray -> value = value.toList()
        }
        hashMap[key] = value
    }
    return hashMap
}

fun JSONArray.toList(): List<Any> {
    val list = arrayListOf<Any>()
    for (i in 0 until this.length()) {
        var value = this.get(i)
        when (value) {
            is JSONObject -> value = value.toHashMap()
            is JSONArray -> value = value.toList()
        }
        list.add(value)
    }
    return list
}

fun JSONObject.toStringHashmap(): HashMap<String, String> {
    val hashMap = HashMap<String, String>()
    val keysIt = this.keys()
    while (keysIt.hasNext()) {
        val key = keysIt.next()
        val value = this.get(key)
        // Nested values are not expanded, so {"a":{"b":1}} maps "a" to the text {"b":1}.
        hashMap[key] = value.toString()
    }
    return hashMap
}
