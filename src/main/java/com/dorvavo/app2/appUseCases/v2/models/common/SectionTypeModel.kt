/*
 * Lists the section layouts, each carrying its name as a string, and derives a grid column count.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

enum class SectionTypeModel(
    val section: String
) {
    GRID_3("GRID_3"),
    GRID_2("GRID_2"),
    STATIC("STATIC"),
    LIST("LIST"),
    FLOATING("FLOATING"),
    CAROUSEL("CAROUSEL"),
    HORIZONTAL_SCROLL("HORIZONTAL_SCROLL"),
    HORIZONTAL_SCROLL_CAROUSEL("HORIZONTAL_SCROLL_CAROUSEL"),
    HORIZONTAL_SCROLL_CAROUSEL_ASSET("HORIZONTAL_SCROLL_CAROUSEL_ASSET"),
    HORIZONTAL_SPLIT_TEXT_IMAGE("HORIZONTAL_SPLIT_TEXT_IMAGE"),
    NONE("NONE");

    /**
     * Only GRID_3 gives 3; every other value, even LIST or NONE, gives 2.
     */
    fun getGridColumnCount() = when (this) {
        GRID_3 -> 3
        else -> 2
    }
}
