package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class CategorizedErrorCode implements ErrorCode {
    /**
     * Error code.
     */
    private final int code;

    /**
     * Category of the error.
     */
    private final ErrorCategory category;

    /**
     * Possibly provided data.
     */
    private final HashMap<String, String> data;

    /**
     * Constructor.
     *
     * @param code Error code.
     * @param category Category of the error.
     * @param data Possibly provided data.
     */
    public CategorizedErrorCode(int code, ErrorCategory category, HashMap<String, String> data) {
        this.code = code;
        this.category = category;
        this.data = data;
    }

    public CategorizedErrorCode(int code, ErrorCategory category) {
        this(code, category, new HashMap<>());
    }

    public CategorizedErrorCode(int code, ErrorCategory category, Map<String, String> data) {
        this(code, category, new HashMap<>(data));
    }

    public CategorizedErrorCode(int code, ErrorCategory category, Map<String, String> data, int defaults,
            DefaultConstructorMarker marker) {
        this(code, category, (defaults & 4) != 0 ? new HashMap<String, String>() : data);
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
        // The message is looked up from the category on every call, not stored. A null category
        // therefore throws NullPointerException here, not in the constructor.
        return category.getMessage(code);
    }

    /**
     * Return possibly provided data.
     *
     * @return Possibly provided data.
     */
    @Override
    public HashMap<String, String> getData() {
        // Returns the stored map itself, not a copy. Changes made by a caller are seen by every
        // holder of this error.
        return data;
    }

    public final ErrorCategory getErrorCategory() {
        return this.category;
    }
}
