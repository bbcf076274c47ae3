package app.setup

import facets.Facet
import facets.Product

/**
 * The analytics SDK's settings for this app, set when the SDK starts: its name, the product the
 * events are reported for, the current session, the environment and, when given, fixed device
 * details that replace the ones collected on the device.
 */
object SdkSettings {
    @JvmField var sdkName: String = ""
    /** Set when the SDK starts; reading it before then throws UninitializedPropertyAccessException. */
    @JvmStatic lateinit var product: Product
    @JvmField var sessionId: String = ""
    @JvmField var oxygenEnv: String = ""
    /** Base URL of the SDK's services (configuration, consent). */
    @JvmField var baseUrl: String = ""
    @JvmField var deviceDetails: Facet? = null
}
