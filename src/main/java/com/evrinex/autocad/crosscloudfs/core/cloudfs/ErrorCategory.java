package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * A code only has meaning within its category. getMessage resolves a code against this category.
 */
@Keep
public interface ErrorCategory {

    /**
     * Return name of category.
     *
     * @return Name of category.
     */
    String getName();

    /**
     * Return error message matching error code within category.
     *
     * @param code
     * @return Error message.
     */
    String getMessage(int code);
}
