/*
 * Immutable value stored as a request's Object-keyed tag. It pairs the user id the headers were
 * built for with how many token refreshes that request has gone through, and equality and hashing
 * cover both fields.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTag {
    public final String accountId;
    public final int refreshAttempts;

    public AuthTag(String accountId, int refreshAttempts) {
        super();
        this.accountId = accountId;
        this.refreshAttempts = refreshAttempts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthTag)) {
            return false;
        } else {
            AuthTag tag = (AuthTag)other;
            if (!Intrinsics.areEqual(this.accountId, tag.accountId)) {
                return false;
            } else {
                return this.refreshAttempts == tag.refreshAttempts;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashing needs a non-null accountId. Example: accountId "a" (hash 97) with
        // 2 attempts gives 97 * 31 + 2 = 3009.
        int result = this.accountId.hashCode();
        return result * 31 + this.refreshAttempts;
    }

    @Override
    public final String toString() {
        return "AuthTag(accountId=" + this.accountId + ", refreshAttempts=" + this.refreshAttempts + ')';
    }
}
