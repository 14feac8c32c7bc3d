/*
 * Enumerates callback kinds, with LOGOUT as the only one.
 */
package com.dorvavo.app2.helperPackages.enums

enum class App2CallbackEnum {
    LOGOUT
}
