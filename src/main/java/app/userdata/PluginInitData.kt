package app.userdata

/**
 * A new instance reports success and holds an empty UserProfileData placeholder.
 */
data class PluginInitData(
    var isSuccess: Boolean = true,
    var data: UserProfileData = UserProfileData(),
    var errorReason: String? = null,
    var errorCode: String? = null
)
