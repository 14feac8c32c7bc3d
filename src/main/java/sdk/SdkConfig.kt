package sdk

/** What the app hands the UPI SDK at start; empty values fall back to the SDK's defaults. */
class SdkConfig {
    enum class SdkType { A, B }

    var sdkType: SdkType = SdkType.A
    var deviceBinding: Boolean = false
    var allowBindOnWifi: Boolean = false
    /** Subscription id of the SIM to bind. */
    var accounts: String? = null
    var deviceId: String? = null
    var appId: String? = null
    var channelCode: String? = null
    var sdkId: String? = null
    var publicKey: String? = null
}
