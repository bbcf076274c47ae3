package app.errors;

import data.value.ValueProvider;

/**
 * Why a recent file could not be opened, as the open-recent-file analytics report it.
 */
public enum ErrorReason implements ValueProvider {
    FILE_NOT_FOUND("File Not Found"),
    INVALID_RECENT_FILE("Invalid Recent File"),
    FAILED_TO_CONNECT_SOURCE_PROVIDER("Failed To Connect Source Provider"),
    FAILED_TO_GET_PARENT_ITEM("Failed To Get Parent Item");

    public final String value;

    ErrorReason(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
