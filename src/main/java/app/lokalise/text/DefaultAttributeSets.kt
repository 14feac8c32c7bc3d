/*
 * Builds the attribute-id arrays for the text, title, subtitle and hint roles once per instance.
 * Each getter returns the same array object on every call, so a caller that changes an element
 * changes it for later callers.
 */
package app.lokalise.text

import com.lokalise.sdk.R
import com.lokalise.sdk.a_2

internal class DefaultAttributeSets : AttributeSets {
    override fun getTitleAttributes() = titleAttributes

    override fun getTextAttributes() = textAttributes

    override fun getSubtitleAttributes() = subtitleAttributes

    override fun getHintAttributes() = hintAttributes

    private val textAttributes = intArrayOf(
        android.R.attr.text,
        android.R.attr.hint,
        android.R.attr.tooltipText
    )
    private val titleAttributes = intArrayOf(
        R.attr.title,
        android.R.attr.tooltipText
    )
    private val subtitleAttributes = intArrayOf(
        android.R.attr.title,
        android.R.attr.subtitle,
        android.R.attr.tooltipText
    )
    /**
     * tooltipText is appended last either way: with the flag true the hint array is hint,
     * prefixText, suffixText, tooltipText, and with it false it is just hint, tooltipText.
     */
    private val hintAttributes = intArrayOf(android.R.attr.hint) +
            (if (a_2.u) {
                intArrayOf(
                    com.google.android.material.R.attr.prefixText,
                    com.google.android.material.R.attr.suffixText
                )
            } else {
                intArrayOf()
            }) + android.R.attr.tooltipText
}
