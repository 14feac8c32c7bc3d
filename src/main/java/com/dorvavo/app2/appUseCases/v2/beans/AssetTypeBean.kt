/*
 * Asset kinds an AssetBean can carry, including an UNKNOWN value.
 */
package com.dorvavo.app2.appUseCases.v2.beans

enum class AssetTypeBean(){
    GIF,
    IMAGE,
    UNKNOWN,
}
