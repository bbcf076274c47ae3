/*
 * Collects the names and values the service calls share: the wire names of the request headers, a
 * cap of 3 on refresh attempts, and a small value that ties a ticket to its account and to how
 * many refreshes it has had.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.common

import androidx.annotation.Keep

@Keep
class AcadClient {

    companion object {
        const val AUTH_HEADER = "Authorization"

        @Suppress("MemberVisibilityCanBePrivate")
        const val MAX_REFRESH_ATTEMPTS: Int = 3
    }

    /**
     * Enumerates the header names sent with the service API calls
     */
    @Suppress("MemberVisibilityCanBePrivate")
    enum class HeaderName(val headerName: String) {
        APP_ID("x-ads-app-id"),
        APP_VERSION("x-ads-app-version"),
        DEVICE_ID("x-ads-device-id"),
        DEVICE_TYPE("x-ads-device-type"),
        OS_TYPE("x-ads-os-type"),
        OS_VERSION("x-ads-os-version"),
        ANALYTICS_ID("x-ads-analytics-id"),
        ADVERTISING_ID("x-ads-advertising-id"),
        USER_ID("x-ads-user-id"),
        CTX_USER("x-ads-ctx-user"),
        CTX_SESSION("x-ads-ctx-session"),
        USE_TICKET("x-ads-use-ticket")
    }

    /**
     * Because this is a data class, two tags are equal only when account, ticket and attempt count
     * all match, and copy can produce a tag with a new count.
     */
    data class AuthTag(val accountId: String, val ticket: String, val refreshAttempts: Int)
}
