package `in`.torvenor.sdk.gateway.model

import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import java.io.Serializable

/** How the gateway is shown and run; handed to its screen in the intent. */
class TorvenorConfig : Serializable {
    var logo: String? = null
    var environment: TorvenorEnvironment = TorvenorEnvironment.SANDBOX
    var serviceMode: TorvenorServiceMode? = null
    var theme: TorvenorTheme? = null
    /** Background drawables of the toolbar's FAQ and close buttons; null hides them. */
    var faqButton: Int? = null
    var closeButton: Int? = null
}

/** The primary colour, as a colour resource id or a hex text. */
class TorvenorTheme(var primaryColor: Int? = null, var primaryColorHex: String? = null) : Serializable
