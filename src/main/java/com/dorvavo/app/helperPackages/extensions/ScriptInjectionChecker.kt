package com.dorvavo.app.helperPackages.extensions

import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager

/**
 * Utility object to check for script injection in input strings.
 * It uses a pattern-based approach to detect potentially malicious inputs.
 */
object ScriptInjectionChecker {

    @JvmStatic
    fun isSafeInput(input: String): Boolean {
        // Stays 0 unless the callback runs before the when below, so mode 0 is the default; a null
        // config value reaches else and rejects.
        var safeStringFallback: Int? = 0
        AppConfigurationManager.getAppConfiguration(
            { appConfiguration ->
                safeStringFallback = appConfiguration.safeStringAnrFallback
            }
        )
        when (safeStringFallback) {
            0 -> {
                // Both tags must sit on one line in either order, since both searches start at one
                // position and . skips newlines.
                val containsPattern1 = "(?i)(?=.*<script>).*</script>".toRegex().containsMatchIn(input)
                // Matches "system()" whenever it starts at a word boundary, whatever follows "()".
                val containsPattern2 = "(?i)(?=.*\\bsystem\\(\\)).*".toRegex().containsMatchIn(input)
                return (!containsPattern1) && (!containsPattern2)
            }
            1 -> {
                val containsPattern1 = "(?i)<script>.*</script>".toRegex().containsMatchIn(input)
                val containsPattern2 = "(?i)\\bsystem\\(\\)".toRegex().containsMatchIn(input)
                return (!containsPattern1) && (!containsPattern2)
            }
            2 -> {
                val containsOpenScriptTag =
                    arrayOf("<script>","system()").any { pattern -> input.contains(pattern, ignoreCase = true) }
                val containsPattern1 = "(?i)<script>.*</script>".toRegex().containsMatchIn(input)
                val containsPattern2 = "(?i)\\bsystem\\(\\)".toRegex().containsMatchIn(input)
                return (!containsOpenScriptTag) && (!containsPattern1) && (!containsPattern2)
            }
            3 -> {
                return (!input.contains("<script>", ignoreCase = true)) && (!input.contains("system()", ignoreCase = true))
            }
            else -> {
                // Missing or unknown fallback mode rejects the input
                return false
            }
        }
    }
}
