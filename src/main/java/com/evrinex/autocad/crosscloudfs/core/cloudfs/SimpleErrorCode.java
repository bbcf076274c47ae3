package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Unlike CategorizedErrorCode, the message is fixed at construction and no category is kept.
 */
@Keep
public final class SimpleErrorCode implements ErrorCode {

    /**
     * Error code.
     */
    private final int code;

    /**
     * Error message.
     */
    private final String message;

    /**
     * Possibly provided data.
     */
    private final HashMap<String, String> data;

    /**
     * Constructor.
     *
     * @param message Error message.
     * @param code Error code.
     * @param data Possibly provided data.
     */
    public SimpleErrorCode(int code, String message, HashMap<String, String> data) {
        this.code = code;
        this.message = message;
        // Stored as passed, without a copy or a null check. getData may return null, and later
        // changes made by the map's owner show through.
        this.data = data;
    }

    /**
     * Return error code.
     *
     * @return Error code.
     */
    @Override
    public int getCode() {
        return code;
    }

    /**
     * Return error message.
     *
     * @return Error message.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Return possibly provided data.
     *
     * @return Possibly provided data.
     */
    @Override
    public HashMap<String, String> getData() {
        return data;
    }
}
