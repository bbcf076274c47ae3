/*
 * Checked exception that carries an ErrorCode; its message is the code's getMessage() at
 * construction, and getErrorCode returns the code.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

@Keep
public final class ErrorCodeException extends Exception {
    private final ErrorCode errorCode;

    public ErrorCodeException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }
}
