/*
 * Lists three page constants, HOME, PRODUCTS and PROFILE, with no data or behavior.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

enum class SourcePage {
    HOME, PRODUCTS, PROFILE
}
