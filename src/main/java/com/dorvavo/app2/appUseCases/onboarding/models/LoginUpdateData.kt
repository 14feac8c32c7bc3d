/*
 * Open base class that gives subclasses such as LoginRequestOtpData hardUpdate and softUpdate
 * flags, which stay false unless the JSON sets them.
 */
package com.dorvavo.app2.appUseCases.onboarding.models

import com.google.gson.annotations.SerializedName

open class LoginUpdateData {
    @SerializedName("hardUpdate")
    var isHardUpdate = false
    @SerializedName("softUpdate")
    var isSoftUpdate = false
}
