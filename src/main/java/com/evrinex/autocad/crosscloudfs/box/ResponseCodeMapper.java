package com.evrinex.autocad.crosscloudfs.box;

/**
 * The Box error for an HTTP status alone, used when the error body names no code that
 * BoxProvider knows.
 */
public final class ResponseCodeMapper {

    private ResponseCodeMapper() {
    }

    public static BoxProvider.BoxProviderErrorCode getErrorCodeFromResponseCode(int responseCode) {
        if (responseCode == 400) {
            return BoxProvider.BoxProviderErrorCode.INVALID_REQUEST;
        } else if (responseCode == 401) {
            return BoxProvider.BoxProviderErrorCode.UNAUTHORIZED;
        } else if (responseCode == 403) {
            return BoxProvider.BoxProviderErrorCode.ACCESS_DENIED;
        } else if (responseCode == 429 || responseCode == 503) {
            return BoxProvider.BoxProviderErrorCode.TEMPORARILY_UNAVAILABLE;
        } else if (responseCode >= 500) {
            return BoxProvider.BoxProviderErrorCode.INTERNAL_ERROR;
        }
        return BoxProvider.BoxProviderErrorCode.OTHER;
    }
}
