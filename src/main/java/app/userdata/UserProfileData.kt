/*
 * Holds profile state in fields that @JvmField exposes to Java directly, without getters. Only
 * profileDetails is a var, so Kotlin code cannot reassign the rest. toString, equals and hashCode
 * cover all five fields.
 */
package app.userdata

class UserProfileData {
    @JvmField
    val reclaimStatus: Boolean? = false

    @JvmField
    val deviceBindingStatus = false

    @JvmField
    val simDetails: String? = null

    @JvmField
    val profileId: String? = null

    @JvmField
    var profileDetails: HashMap<String?, Any?>? = null

    override fun toString(): String {
        return "UserProfileData(deviceBindingStatus=" + deviceBindingStatus +
                ", simDetails=" + simDetails +
                ", profileId=" + profileId +
                ", reclaimStatus=" + reclaimStatus +
                ", profileDetails=" + profileDetails +
                ")"
    }

    /**
     * deviceBindingStatus adds 1 or 0, while reclaimStatus uses Boolean.hashCode, which gives 1231
     * for true and 1237 for false. A fresh instance therefore hashes to 31 * 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = if (deviceBindingStatus) 1 else 0
        result = 31 * result + (simDetails?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (reclaimStatus?.hashCode() ?: 0)
        result = 31 * result + (profileDetails?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileData) return false
        if (deviceBindingStatus != other.deviceBindingStatus) return false
        if (simDetails != other.simDetails) return false
        if (profileId != other.profileId) return false
        if (reclaimStatus != other.reclaimStatus) return false
        // HashMap equality compares entries, so two maps with the same keys and values match
        // regardless of insertion order.
        if (profileDetails != other.profileDetails) return false
        return true
    }
}
