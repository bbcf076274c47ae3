package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Data representing an error.
 */
@Keep
public interface ErrorCode {
    /**
     * Return error code.
     *
     * @return Error code.
     */
    int getCode();

    /**
     * Return error message.
     *
     * @return Error message.
     */
    String getMessage();

    /**
     * Return possibly provided data that might clarify the reason of the error.
     *
     * @return Possibly provided data.
     */
    HashMap<String, String> getData();
}
