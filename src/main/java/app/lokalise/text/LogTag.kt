/*
 * Tags that label log messages; the resource text lookup logs under SDK.
 */
package app.lokalise.text

internal enum class LogTag {
    API,
    PRE_INFLATION,
    POST_INFLATION,
    SDK_MENU_INFLATER,
    SDK_XML_INFLATER,
    SDK,
    LOKALISE_SQLITE
}
