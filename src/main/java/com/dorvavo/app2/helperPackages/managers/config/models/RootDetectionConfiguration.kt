/*
 * Gson data model of two root-check flags; because every parameter has a default, absent keys read
 * false.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

data class RootDetectionConfiguration(

    @SerializedName("checkRooted") val checkRooted: Boolean? = false,
    @SerializedName("checkRootedWithRootBeer") val checkRootedWithRootBeer: Boolean? = false,

    )
