/*
 * Defines a family of checked exceptions: an abstract base that holds a message and a cause, and
 * ten final subclasses, one per failure kind. Of these, only HttpException also carries a status
 * code. The constructors follow the Kotlin default-argument pattern. An overload taking an int
 * mask and a DefaultConstructorMarker nulls out each argument whose bit is set. Each no-argument
 * constructor passes mask 3, so both message and cause end up null. HttpException has no
 * no-argument constructor, since its code has no default.
 */
package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class ForgeException extends Exception {
    /**
     * The marker argument is ignored. It only gives this signature a different shape from the
     * private two-argument constructor, so that subclasses have an accessible path to it.
     */
    public ForgeException(String message, Throwable t, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, t);
    }

    /**
     * Private, so subclasses reach Exception(message, cause) only through the marker overload
     * above.
     */
    private ForgeException(String message, Throwable t) {
        super(message, t);
    }

    /**
     * Bit 1 of i drops the message and bit 2 drops the cause. For example, i=1 with ("x", e)
     * yields (null, e), and i=3 yields (null, null).
     */
    public ForgeException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : t, null);
    }

    @Keep
    public static final class NamingStandardCDEException extends ForgeException {
        public NamingStandardCDEException(String message, Throwable t) {
            // Passing a null marker selects the base's public three-argument constructor.
            super(message, t, null);
        }

        public NamingStandardCDEException() {
            // Mask 3 sets both bits, so the overload below forwards (null, null) whatever values
            // are given here.
            this(null, null,3,null);
        }

        public NamingStandardCDEException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i=2 keeps the message and replaces the cause with null.
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class NamingStandardISOException extends ForgeException {
        public NamingStandardISOException(String message, Throwable t) {
            super(message, t, null);
        }

        public NamingStandardISOException() {
            this(null, null,3,null);
        }

        public NamingStandardISOException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class NetworkException extends ForgeException {
        public NetworkException(String message, Throwable t) {
            super(message, t, null);
        }

        public NetworkException() {
            this(null, null,3,null);
        }

        public NetworkException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class HttpException extends ForgeException {
        /**
         * Set once in the constructor with no range check, so any int, including zero or negative
         * values, is stored as given.
         */
        private final int code;

        public HttpException(int code, String message, Throwable t) {
            super(message, t, null);
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        /**
         * The bits are shifted by one position because code takes the first slot. Bit 1 has no
         * effect, since code is never replaced. Bit 2 drops the message and bit 4 drops the cause.
         * For example, i=6 gives HttpException(code, null, null).
         */
        public HttpException(int code, String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(code, (i & 2) != 0? null : message, (i & 4) != 0? null : t);
        }
    }

    @Keep
    public static final class OperationFailedException extends ForgeException {
        public OperationFailedException(String message, Throwable t) {
            super(message, t, null);
        }

        public OperationFailedException() {
            this(null, null,3,null);
        }

        public OperationFailedException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class OperationAbortedException extends ForgeException {
        public OperationAbortedException(String message, Throwable t) {
            super(message, t, null);
        }

        public OperationAbortedException() {
            this(null, null,3,null);
        }

        public OperationAbortedException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class OperationCancelledException extends ForgeException {
        public OperationCancelledException(String message, Throwable t) {
            super(message, t, null);
        }

        public OperationCancelledException() {
            // Like its siblings, this yields an exception whose getMessage() and getCause() both
            // return null.
            this(null, null,3,null);
        }

        public OperationCancelledException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class TimeoutException extends ForgeException {
        public TimeoutException(String message, Throwable t) {
            super(message, t, null);
        }

        public TimeoutException() {
            this(null, null,3,null);
        }

        public TimeoutException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class InvalidResponseException extends ForgeException {
        public InvalidResponseException(String message, Throwable t) {
            super(message, t, null);
        }

        public InvalidResponseException() {
            this(null, null,3,null);
        }

        public InvalidResponseException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }

    @Keep
    public static final class InvalidParamException extends ForgeException {
        public InvalidParamException(String message, Throwable t) {
            super(message, t, null);
        }

        public InvalidParamException() {
            this(null, null,3,null);
        }

        public InvalidParamException(String message, Throwable t, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Uses the same mask rules as the other subclasses: bit 1 discards the message and bit
            // 2 discards the cause.
            this((i & 1) != 0? null : message, (i & 2) != 0? null : t);
        }
    }
}
