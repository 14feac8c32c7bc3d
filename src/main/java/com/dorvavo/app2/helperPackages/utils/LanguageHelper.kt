/*
 * Maps a language code to a display name written in that language's own script.
 */
package com.dorvavo.app2.helperPackages.utils

object LanguageHelper {

    fun getLanguageName(languageCode: String): String {
        // Any code not listed falls back to "English", so callers cannot tell it apart from "en".
        return when (languageCode) {
            "hi-en" -> "Hinglish"
            "hi" -> "हिंदी"
            "en" -> "English"
            //  ADDITIONAL LANGUAGES //
            "mr" -> "मराठी"
            "kn" -> "ಕನ್ನಡ"
            "gu" -> "ગુજરાતી"
            "bn" -> "বাংলা"
            "te" -> "తెలుగు"
            "ml" -> "മലയാളം"
            "ta" -> "தமிழ்"
            else -> "English"
        }
    }

}
