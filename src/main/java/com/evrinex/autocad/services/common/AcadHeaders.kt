package com.evrinex.autocad.services.common

/**
 * The header names sent with the service calls; [value] is the name on the wire.
 */
enum class AcadHeaders(val value: String) {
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
    WEB_SERVICE_AUTH("x-ads-web-service-auth"),
    WEB_SERVICE_TYPE("x-ads-web-service-type")
}
