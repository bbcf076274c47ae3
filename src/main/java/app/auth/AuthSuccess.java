/*
 * Success variant of AuthResult wrapping an AcadSignInResult; equals, hashCode and toString all
 * defer to that one result, so two instances holding equal results are equal.
 */
package app.auth;

import com.evrinex.autocad.services.auth.model.AcadSignInResult;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSuccess extends AuthResult {
    public final AcadSignInResult result;

    public AuthSuccess(AcadSignInResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthSuccess)) {
            return false;
        }
        AuthSuccess authSuccess = (AuthSuccess) other;
        if (!Intrinsics.areEqual(this.result, authSuccess.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null result, since its hashCode is called directly.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(result=" + this.result + ')';
    }
}
