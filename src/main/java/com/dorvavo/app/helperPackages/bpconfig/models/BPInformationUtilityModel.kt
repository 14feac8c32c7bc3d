/*
 * One icon URL and title pair used in the lists of ResponseBPInformationStaticData; both default
 * to empty strings.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BPInformationUtilityModel : Serializable {

    @SerializedName("icon_url")
    val icon:String = ""

    @SerializedName("title")
    val text:String = ""

}
