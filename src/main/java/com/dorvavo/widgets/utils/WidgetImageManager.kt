/*
 * Holds one process-wide WidgetImageUtility. Registering again replaces it, and it stays null
 * until something registers.
 */
package com.dorvavo.widgets.utils

object WidgetImageManager {

    var imageUtility: WidgetImageUtility? = null
        private set

    fun registerWidgetImageUtility(imageUtility: WidgetImageUtility) {
        this.imageUtility = imageUtility
    }
}
