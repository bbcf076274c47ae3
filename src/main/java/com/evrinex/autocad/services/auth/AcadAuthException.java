/*
 * Defines the exceptions raised when sign-in fails. The base class keeps a message and an optional
 * cause. Each nested final subclass fixes its own message and wraps a cause of a given kind, or
 * none at all, so callers can catch the base type or one specific failure. Most subclasses that
 * take a cause also have a no-argument form that passes null.
 */
package com.evrinex.autocad.services.auth;

import android.content.ActivityNotFoundException;

import androidx.annotation.Keep;

import net.openid.appauth.AuthorizationException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public class AcadAuthException extends Exception {
    public AcadAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class AcadAuthCancelFlowException extends AcadAuthException {
        public AcadAuthCancelFlowException() {
            // A canceled flow carries no cause.
            super("Login flow was canceled", (Throwable) null);
        }
    }

    public static final class AcadAuthGenericException extends AcadAuthException {
        /**
         * Wraps any Exception; the no-argument form below leaves the cause null.
         */
        public AcadAuthGenericException(Exception cause) {
            super("Sign in failed", cause);
        }

        public AcadAuthGenericException() {
            this((Exception) null);
        }
    }

    public static final class AcadAuthWebFlowException extends AcadAuthException {
        /**
         * Keeps the AppAuth AuthorizationException so callers can inspect the cause.
         */
        public AcadAuthWebFlowException(AuthorizationException authorizationException) {
            super("Auth flow failure", authorizationException);
        }

        public AcadAuthWebFlowException() {
            this((AuthorizationException) null);
        }
    }

    public static final class AcadAuthInvalidUserAccountException extends AcadAuthException {
        public AcadAuthInvalidUserAccountException() {
            super("Invalid user account", (Throwable) null);
        }
    }

    public static final class AcadAuthInvalidAuthCodeException extends AcadAuthException {
        public AcadAuthInvalidAuthCodeException() {
            super("Invalid authorization code", (Throwable) null);
        }
    }

    public static final class AcadAuthPerformTokenRequestException extends AcadAuthException {
        public AcadAuthPerformTokenRequestException(AuthorizationException authorizationException) {
            super("Token request exception", authorizationException);
        }

        public AcadAuthPerformTokenRequestException() {
            this((AuthorizationException) null);
        }
    }

    public static final class AcadAuthTokenProcessingException extends AcadAuthException {
        public AcadAuthTokenProcessingException(Exception cause) {
            super("Token processing exception", cause);
        }

        public AcadAuthTokenProcessingException() {
            this((Exception) null);
        }
    }

    public static final class AcadAuthBrowserException extends AcadAuthException {
        public AcadAuthBrowserException(ActivityNotFoundException activityNotFoundException) {
            // Android throws ActivityNotFoundException when no installed activity can handle an
            // Intent.
            super("Invalid Browser", activityNotFoundException);
        }

        public AcadAuthBrowserException() {
            this((ActivityNotFoundException) null);
        }
    }

    public static final class AcadAuthNoLoginDataException extends AcadAuthException {
        public AcadAuthNoLoginDataException() {
            super("No login data received", (Throwable) null);
        }
    }

    public static final class AcadAuthInvalidAccessTokenException extends AcadAuthException {
        public AcadAuthInvalidAccessTokenException() {
            super("Invalid access token", (Throwable) null);
        }
    }

    public static final class AcadAuthInvalidRefreshTokenException extends AcadAuthException {
        public AcadAuthInvalidRefreshTokenException() {
            super("Invalid refresh token", (Throwable) null);
        }
    }

    public static final class AcadAuthNoSignInDataException extends AcadAuthException {
        public AcadAuthNoSignInDataException() {
            super("No sign in data received", (Throwable) null);
        }
    }

    /**
     * The stored sign-in can no longer be refreshed; the user has to sign in again.
     */
    public static final class AcadAuthSignInRequiredException extends AcadAuthException {
        public AcadAuthSignInRequiredException(Exception cause) {
            super("Sign in required", cause);
        }

        public AcadAuthSignInRequiredException() {
            this((Exception) null);
        }
    }

    public static final class AcadAuthGetAccountGenericException extends AcadAuthException {
        /**
         * The only subclass without a no-argument constructor, so callers must pass a cause, which
         * may still be null.
         */
        public AcadAuthGetAccountGenericException(Exception cause) {
            super("Get account failed", cause);
        }
    }

    public AcadAuthException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops the message and bit 2 drops the cause, as Kotlin default arguments do; for
        // example, mask 2 keeps the message and sets the cause to null.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public AcadAuthException() {
        // Mask 3 sets both bits, so getMessage and getCause both return null.
        this((String) null, (Throwable) null, 3, (DefaultConstructorMarker) null);
    }
}
