/*
 * Lists the call-to-action kinds, each paired with a type string.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class CtaTypeBean(val type:String) {
    OPEN_DEEPLINK("OPEN_DEEPLINK"),
    UNKNOWN("")
}
