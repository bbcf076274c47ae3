/*
 * Holds the environment together with the app and device identifiers used by auth, and every
 * string defaults to empty.
 */
package com.evrinex.autocad.services.auth.model

import androidx.annotation.Keep
import auth.serialization.EnvironmentConfig
import com.evrinex.autocad.services.common.Environment

@Keep
data class AuthConfigurations(
    val environment: Environment,
    val appId: String = "",
    val appVersion: String = "",
    val deviceType: String = "",
    val osType: String = "",
    val osVersion: String = "",
) {
    /**
     * Copies an EnvironmentConfig field by field: its environment, then text1 through text5 in
     * order into appId, appVersion, deviceType, osType and osVersion.
     */
    private constructor(config: EnvironmentConfig) : this(
        environment = config.environment,
        appId = config.text1,
        appVersion = config.text2,
        deviceType = config.text3,
        osType = config.text4,
        osVersion = config.text5
    )
    companion object
}
