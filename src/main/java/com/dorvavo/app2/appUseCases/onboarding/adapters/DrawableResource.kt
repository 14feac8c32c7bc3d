/*
 * Maps the icon names carried by language items to drawable resource ids, so an adapter can
 * resolve an icon from a string.
 */
package com.dorvavo.app2.appUseCases.onboarding.adapters

import com.dorvavo.app2.R

enum class DrawableResource(val resourceName: String, val resourceId: Int) {
    ENGLISH("ic_lang_en", R.drawable.ic_lang_en),
    HINDI("ic_lang_hi", R.drawable.ic_lang_hi),
    BENGALI("ic_lang_bengali", R.drawable.ic_lang_bengali),
    GUJARATI("ic_lang_gu", R.drawable.ic_lang_gu),
    KANNADA("ic_lang_kannada", R.drawable.ic_lang_kannada),
    MALAYALAM("ic_lang_malayalam", R.drawable.ic_lang_malayalam),
    MARATHI("ic_lang_marathi", R.drawable.ic_lang_marathi),
    TAMIL("ic_lang_tamil", R.drawable.ic_lang_tamil),
    TELUGU("ic_lang_telugu", R.drawable.ic_lang_telugu);

    companion object {
        /**
         * Linear search over the entries by name. A name with no entry, such as "ic_lang_fr",
         * makes the !! throw NullPointerException.
         */
        fun getResourceId(resourceName: String) = entries.firstOrNull { it.resourceName == resourceName }!!.resourceId
    }
}
