package com.dorvavo.app2.helperPackages.utils

object VoiceAlertUtils {
    /**
     * Extract amount from notification
     *  The amount is the text between "Received " and a trailing " Rupees" or " Rupee"; -1.0 if not found.
     */
    fun extractAmountFromNotification(text: String?): Double {
        val startText = "Received "
        val endText = " Rupees"
        val endText2 = " Rupee"
        var startIndex = text?.indexOf(startText) ?: -1
        // indexOf finds the first occurrence of the suffix, not necessarily the trailing one the
        // endsWith check matched.
        var endIndex = if (text?.endsWith(endText) == true) {
            text.indexOf(endText)
        } else if (text?.endsWith(endText2) == true) {
            text.indexOf(endText2)
        } else {
            -1
        }
        // Requiring startIndex < endIndex rejects text where "Received " only appears after the
        // suffix.
        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            startIndex += startText.length
            val amount = text!!.substring(startIndex, endIndex)
            return amount.trim { it <= ' ' }.toDoubleOrNull() ?: -1.0
        }
        return -1.0
    }
}
