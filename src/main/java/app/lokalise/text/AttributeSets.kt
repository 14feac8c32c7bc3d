/*
 * Declares four getters, each returning the attribute ids for one text role.
 */
package app.lokalise.text

internal interface AttributeSets {
    fun getTitleAttributes(): IntArray
    fun getTextAttributes(): IntArray
    fun getSubtitleAttributes(): IntArray
    fun getHintAttributes(): IntArray
}
