/*
 * Groups shared constants: ParsingKeys holds field names and type tags for looking up parsed data,
 * and WidgetsConstants holds widget default values. HomeConstants, AllProductsConstants and
 * MerchantProfileConstants declare nothing and serve only as namespaces. Every member is a
 * compile-time const, so Kotlin inlines each value at its use site.
 */
package com.dorvavo.app2.helperPackages.v2.utility

object V2Constants {
    object ParsingKeys {
        /**
         * FIRST is the index 0, not a key, for picking the first element of a list.
         */
        const val FIRST = 0
        const val DATA = "data"
        const val VIEWS = "views"
        const val ELEMENT = "element"
        const val ELEMENT_ID = "element_id"
        const val TYPE = "type"
        const val SUBTYPE = "subtype"
        const val VALUE = "value"
        const val ICON = "icon"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val GIF = "gif"
        const val CTA = "cta"
        const val DOWNLOAD_URL = "download_url"
        const val TEXT = "text"
        /**
         * Lowercase values are field names, while uppercase ones such as COLOR_VALUE, IMAGE_VALUE,
         * GRID and LIST are values to compare against; the spelling "colour" must match the data
         * exactly.
         */
        const val COLOR = "colour"
        const val COLOR_VALUE = "COLOUR"
        const val IMAGE = "image"
        const val IMAGE_VALUE = "IMAGE"
        const val GRID = "GRID"
        const val GRID_GO = "GRID_G0"
        const val LIST = "LIST"
        const val LIST_L0 = "LIST_L0"
        const val URL = "url"
        const val VPAS = "vpas"
        const val QUERY_VPA_NAME = "pa"
        const val QR_LAYER = "qr_layer"
        const val QR_STRING = "qr_string"
        const val FLOATING_WIDGET = "floating_widget"
        const val REWARD_HUB = "REWARD_HUB"
        const val PRESENTATION = "presentation"
        const val BACKGROUND = "background"
        const val DEEPLINK = "deeplink"
        const val CLICK_ACTION = "on_click_action"
        const val VISIBLE = "visible"
        const val BASE = "base"
        const val VIEW_ID = "view_id"
        const val BP_PROTECT = "bp_protect"
        const val BUSINESS_NAME = "business_name"
        const val BENEFICIARY_NAME = "beneficiary_name"

    }

    object HomeConstants {

    }

    object AllProductsConstants {

    }

    object MerchantProfileConstants {

    }

    /**
     * DEFAULT_STRING is non-empty and not "null", so isValidString treats it as a valid string;
     * callers must compare against it directly to detect a default.
     */
    object WidgetsConstants {
        const val DEFAULT_INT = 99
        const val DEFAULT_STRING = "DEFAULT_STRING"
        const val DEFAULT_ENABLE = true
    }
}
