/*
 * Kinds of background a BackgroundBean can describe, including NONE.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class BackgroundTypeBean{
    GIF,
    COLOR,
    IMAGE,
    NONE
}
