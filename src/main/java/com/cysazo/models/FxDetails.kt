/*
 * Maps one JSON object with hyphenated keys onto nullable string properties and prints them for
 * logging.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

class FxDetails {

    /**
     * Hyphenated JSON keys cannot be Kotlin names, so each property relies on its annotation to be
     * matched.
     */
    @SerializedName("base-amount")
    var baseAmount: String? = null
    @SerializedName("last-modified-timestamp")
    var lastModifiedTimeStamp: String? = null
    @SerializedName("currency-fx")
    var currencyFX: String? = null
    @SerializedName("mkup")
    var mkup: String? = null
    @SerializedName("base-currency")
    var baseCurrency: String? = null
    @SerializedName("currency-status")
    var currencyStatus: String? = null


    /**
     * Builds the text by concatenation, so with only baseAmount set to "100" it yields
     * FxDetails{baseAmount='100', lastModifiedTimeStamp='null', ...} with 'null' for each unset
     * value.
     */
    override fun toString(): String {
        return "FxDetails{" +
                "baseAmount='" + baseAmount + '\'' +
                ", lastModifiedTimeStamp='" + lastModifiedTimeStamp + '\'' +
                ", currencyFX='" + currencyFX + '\'' +
                ", mkup='" + mkup + '\'' +
                ", baseCurrency='" + baseCurrency + '\'' +
                ", currencyStatus='" + currencyStatus + '\'' +
                '}'
    }


}
