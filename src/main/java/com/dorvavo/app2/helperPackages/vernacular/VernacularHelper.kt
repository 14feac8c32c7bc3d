/*
 * Keeps the app's chosen language in shared preferences and applies it by building a Context whose
 * configuration carries that locale. attachLocale reads the stored choice through getLanguage and
 * passes it on to updateResources. setLanguage only stores a value, so the new language takes
 * effect at the next attachLocale.
 */
package com.dorvavo.app2.helperPackages.vernacular

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import java.util.Locale

object VernacularHelper {

    private fun setLocale(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        // This changes the process-wide default locale, so later getLanguage calls fall back to
        // this language when nothing is stored.
        Locale.setDefault(locale)

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        // Callers must use the returned Context, whose resources are built from this
        // configuration.
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    fun attachLocale(context: Context) = setLocale(context, getLanguage())

    fun getLanguage(): String {
        var language = Locale.getDefault().language
        if (language.isNullOrEmpty()) {
            language = "en"
        }
        // Example: device language hi and no stored value gives hi; after setLanguage("ta") it
        // gives ta. A null from the preference read also falls back.
        return SharedPreferenceManager.get("selected_lang", language) ?: language
    }

    fun setLanguage(value: String) {
        SharedPreferenceManager.save("selected_lang", value)
    }

    var language: String
        @JvmName("language") get() = getLanguage()
        @JvmName("language") set(value) = setLanguage(value)
}
