/*
 * Pairs an o2Id with a required token and records whether AuthState held a token when the object
 * was built.
 */
package app.userinfo;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthState;

public final class UserInformation
{
    public final String o2Id;
    public final String token;
    public final boolean tokenPresent;
    
    public UserInformation(final String o2Id, final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.o2Id = o2Id;
        this.token = token;
        // This reads the global AuthState.token, not the token argument, so it can differ from
        // whether the argument is empty.
        this.tokenPresent = (AuthState.token.length() > 0);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInformation)) {
            return false;
        }
        final UserInformation userInformation = (UserInformation)o;
        // tokenPresent is left out of equals and hashCode, so two instances built under different
        // auth states can still compare equal.
        return Intrinsics.areEqual(this.o2Id, userInformation.o2Id) && Intrinsics.areEqual(this.token, userInformation.token);
    }

    @Override
    public int hashCode() {
        return (this.o2Id == null ? 0 : this.o2Id.hashCode()) * 31 + this.token.hashCode();
    }

    @Override
    public String toString() {
        return "UserInformation(o2ID=" + this.o2Id + ", token=" + this.token + ")";
    }
}
