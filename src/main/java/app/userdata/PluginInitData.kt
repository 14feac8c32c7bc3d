package app.userdata

/**
 * A new instance reports success and holds a UserProfileData(null) placeholder.
 */
data class PluginInitData(
    var isSuccess: Boolean = true,
    var data: UserProfileData = UserProfileData(null),
    var errorReason: String? = null,
    var errorCode: String? = null
)
