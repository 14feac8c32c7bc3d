/*
 * Gson-filled gradient settings: color strings, a direction code and a radius. Gson sets the
 * privately settable fields, and they default to null, 0 and 0f.
 */
package com.dorvavo.app.appUseCases.home.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BpGradientModel: Serializable {
    @SerializedName("colors")
    var colors: Array<String>? = null
        private set
    @SerializedName("gradient_direction")
    var gradientDirection: Int = 0
        private set
    @SerializedName("radius")
    var radius: Float = 0f
        private set
}
