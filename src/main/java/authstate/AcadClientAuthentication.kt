package authstate

import com.evrinex.autocad.services.auth.model.AuthConfigurations
import com.evrinex.autocad.services.common.AcadHeaders
import net.openid.appauth.ClientAuthentication

/**
 * How the app identifies itself on the token requests: its client id as a form parameter (it is a
 * public client without a secret) and the app headers that the other service calls send.
 */
class AcadClientAuthentication(private val authConfig: AuthConfigurations) : ClientAuthentication {

    override fun getRequestHeaders(clientId: String): Map<String, String> = mapOf(
        AcadHeaders.APP_ID.value to authConfig.appId,
        AcadHeaders.APP_VERSION.value to authConfig.appVersion,
        AcadHeaders.DEVICE_TYPE.value to authConfig.deviceType,
        AcadHeaders.OS_TYPE.value to authConfig.osType,
        AcadHeaders.OS_VERSION.value to authConfig.osVersion,
    )

    override fun getRequestParameters(clientId: String): Map<String, String> = mapOf("client_id" to clientId)
}
