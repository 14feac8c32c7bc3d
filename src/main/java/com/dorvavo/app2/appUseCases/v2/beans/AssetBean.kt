/*
 * Pairs an asset's data string with its type, which may be null.
 */
package com.dorvavo.app2.appUseCases.v2.beans

data class AssetBean(val type: AssetTypeBean?, val data: String)
