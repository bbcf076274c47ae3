/*
 * Abstract base for user profile failures, with GetUserInfoException nested inside; the
 * two-argument constructor is private, so construction goes through the DefaultConstructorMarker
 * overloads.
 */
package com.evrinex.autocad.services.userprofile;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep public abstract class AcadUserProfileException extends Exception {

    public static final class GetUserInfoException extends AcadUserProfileException {

        public GetUserInfoException(int i, Exception e) {
            // Bit 1 of i drops the default message and bit 2 drops the cause: i = 0 keeps both, i
            // = 2 keeps only the message, and the no-argument form passes 3, which leaves both
            // null.
            super((i & 1) != 0 ? null : "No thumbnails found in userinfo response", (i & 2) != 0 ? null : e, null);
        }

        public GetUserInfoException() {
            this(3, null);
        }
    }

    private AcadUserProfileException(String message, Throwable th) {
        super(message, th);
    }

    public AcadUserProfileException(String message, Throwable th, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, th);
    }

    public AcadUserProfileException(String message, Throwable th, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : message, (i & 2) != 0 ? null : th, null);
    }
}
