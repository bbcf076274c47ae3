/*
 * Defines a family of checked exceptions for drive operations, each a nested final subclass of an
 * abstract base that only carries a message and a cause. Callers can catch the base to handle any
 * of them, or one subclass to react to one kind. Each no-argument constructor leaves both message
 * and cause null.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import java.io.IOException;

/**
 * Abstract, so only the nested kinds are thrown; being checked, callers must declare or catch
 * them.
 */
public abstract class AutodeskDriveException extends Exception {

    public AutodeskDriveException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class FileSystemException extends AutodeskDriveException {
        public FileSystemException() {
            super(null, null);
        }
    }

    public static final class FileSystemIOException extends AutodeskDriveException {
        public FileSystemIOException() {
            super(null, null);
        }
    }

    public static final class FileSystemSecurityException extends AutodeskDriveException {
        public FileSystemSecurityException() {
            super(null, null);
        }
    }

    public static final class HttpException extends AutodeskDriveException {

        /**
         * HTTP status code as given by the caller, kept apart from the cause so it can be read
         * without unwrapping.
         */
        public final int code;

        /**
         * The Retrofit exception becomes the cause, and the message stays null.
         */
        public HttpException(int code, retrofit2.HttpException cause) {
            super(null, cause);
            this.code = code;
        }

    }

    public static final class InvalidParamException extends AutodeskDriveException {
        public InvalidParamException() {
            super(null, null);
        }

        /**
         * Lets a caller attach a message and an underlying failure instead of the empty form.
         */
        public InvalidParamException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class InvalidResponseException extends AutodeskDriveException {
        public InvalidResponseException() {
            super(null, null);
        }

        public InvalidResponseException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class NetworkException extends AutodeskDriveException {
        public NetworkException() {
            // Mask 3 has the value-2 bit set, so the cause resolves to null.
            this(3, null);
        }

        // Bit 2 of mask marks the cause as defaulted, which drops it.
        public NetworkException(int mask, IOException cause) {
            // For example mask 2 or 3 yields a null cause, while mask 0 or 1 keeps the given
            // IOException.
            super(null, (mask & 2) != 0 ? null : cause);
        }
    }

    public static final class OperationAbortedException extends AutodeskDriveException {
        public OperationAbortedException() {
            super(null, null);
        }

        public OperationAbortedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class OperationFailedException extends AutodeskDriveException {
        public OperationFailedException() {
            super(null, null);
        }

        public OperationFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class TimeoutException extends AutodeskDriveException {
        public TimeoutException() {
            super(null, null);
        }

        public TimeoutException(String message, Throwable cause) {
            super(message, cause);
        }
    }

}
