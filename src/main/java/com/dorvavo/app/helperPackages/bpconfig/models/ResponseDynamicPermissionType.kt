/*
 * One dynamic_web_permission entry: a permission type name, an enable flag defaulting to false,
 * and a key list that stays null when absent.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class ResponseDynamicPermissionType {

    @SerializedName("dynamic_keys")
    val dynamicKeysList:List<String>? = null

    @SerializedName("enable")
    val isEnable:Boolean = false

    @SerializedName("permission_type")
    val permissionType:String = ""
}
