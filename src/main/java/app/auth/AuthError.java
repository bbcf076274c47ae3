/*
 * Failure variant of AuthResult that carries the AcadAuthException and whether the user was new,
 * with value-style equals, hashCode and toString over those two fields.
 */
package app.auth;

import com.evrinex.autocad.services.auth.AcadAuthException;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AuthError extends AuthResult {
    public final AcadAuthException exception;
    public final boolean isNewUser;


    public AuthError(AcadAuthException error, boolean isNewUser) {
        this.exception = error;
        this.isNewUser = isNewUser;
    }

    @Override
    public final boolean equals(Object other) {
        Boolean newUserCheck;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthError)) {
            return false;
        }
        AuthError authError = (AuthError) other;
        // Equal only when the exceptions match under Intrinsics.areEqual and isNewUser also matches.
        if (Intrinsics.areEqual(this.exception, authError.exception)) {
            newUserCheck = this.isNewUser == authError.isNewUser;
        } else {
            newUserCheck = false;
        }
        return newUserCheck;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields the same way equals compares them: an exception hash of 10 with
        // isNewUser true gives 10 * 31 + 1 = 311, and with false gives 310; a null exception
        // throws here.
        return ((this.exception.hashCode() * 31) + (this.isNewUser ? 1 : 0));
    }

    @Override
    public final String toString() {
        return StringUtils.appendBooleanAndChar(new StringBuilder("Error(error=").append(this.exception).append(", isNewUser="), this.isNewUser, ')');
    }


}
