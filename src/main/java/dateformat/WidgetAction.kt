/*
 * Maps each widget constant to its fully qualified action string.
 */
package dateformat

enum class WidgetAction(val action: String) {
    PINNED("com.dorvavo.appwidget.WIDGET_PINNED"),
    REFRESH("com.dorvavo.appwidget.WIDGET_REFRESH");

    companion object
}
