/*
 * Reasons a shared drawing download failed, given as analytics values. Each constant keeps its
 * readable label in value, and getValue passes that label to the event code.
 */
package app.analytics.values;

import data.value.ValueProvider;

/**
 * Why downloading a shared drawing failed.
 */
public enum ShareDownloadError implements ValueProvider {
    SHARE_LINK_EXPIRED("Share Link Expired"),
    SHARE_LINK_DELETED_OR_NOT_FOUND("Share Link Deleted Or Not Found"),
    AUTHORIZATION_ERROR("Authorization Error"),
    SHARE_LINK_NOT_VALID("Share Link Not Valid"),
    SERVER_ERROR("Server Error");

    public final String value;

    ShareDownloadError(String value) {
        this.value = value;
    }

    /**
     * Returns the label unchanged, so SERVER_ERROR reports "Server Error".
     */
    @Override
    public final String getValue() {
        return value;
    }
}
