/*
 * Pairs each in-app update mode with its integer code.
 */
package com.dorvavo.app2.helperPackages.managers.config.enums

enum class EInappUpdate(val updateType: Int) {
    NoUpdate(0),
    FlexibleUpdate(2),
    ImmediateUpdate(4)
}
