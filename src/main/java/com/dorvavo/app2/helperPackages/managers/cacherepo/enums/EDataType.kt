package com.dorvavo.app2.helperPackages.managers.cacherepo.enums

/**
 * Where data handed to a cache callback came from.
 */
enum class EDataType {
    CachedData
}
