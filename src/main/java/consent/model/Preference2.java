/*
 * Holds one consent preference: a consent id, an optional last-update time, an optional opt-in
 * flag and a user id. PreferenceSerializer fills the first three through the mask constructor,
 * which takes the user id from AuthState and not from the input, so the user id never travels
 * through serialization. The four-argument constructor takes all four values from the caller
 * instead.
 */
package consent.model;

import app.auth.AuthState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class Preference2 {
    public static final PreferenceCompanion Companion = new PreferenceCompanion();
    public final String consentId;
    /**
     * lastUpdated is the only non-final field. Changing it changes the results of equals and
     * hashCode.
     */
    public Long lastUpdated;
    public final Boolean optIn;
    public final String userId;

    public Preference2(int i, String consentId, Long lastUpdated, Boolean optIn) {
        // Bits 1, 2 and 4 must all be set: all three serialized elements are required, even though
        // lastUpdated and optIn may be null.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PreferenceSerializer.descriptor);
            throw null;
        }
        this.consentId = consentId;
        this.lastUpdated = lastUpdated;
        this.optIn = optIn;
        // the user id is taken from the current session, not from the serialized data
        String userId = AuthState.userId;
        // Decoding throws here when AuthState.token is null, because checkNotNullParameter rejects
        // null.
        Intrinsics.checkNotNullParameter(AuthState.token, "token");
        AuthState.token.length();
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference2)) {
            return false;
        }
        Preference2 preference = (Preference2) obj;
        // userId takes part in equality, so two decodes of the same input compare unequal if
        // AuthState.userId changed between them.
        if (Intrinsics.areEqual(this.consentId, preference.consentId) && Intrinsics.areEqual(this.lastUpdated, preference.lastUpdated) && Intrinsics.areEqual(this.optIn, preference.optIn) && Intrinsics.areEqual(this.userId, preference.userId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.consentId.hashCode() * 31;
        Long lastUpdated = this.lastUpdated;
        int hashCode2 = (hashCode + (lastUpdated == null ? 0 : lastUpdated.hashCode())) * 31;
        Boolean optIn = this.optIn;
        // Requires non-null consentId. A null lastUpdated, optIn or userId contributes 0.
        String userId = this.userId;
        return (userId == null ? 0 : userId.hashCode()) + ((hashCode2 + (optIn != null ? optIn.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        Long lastUpdated = this.lastUpdated;
        return "Preference(consentId=" + this.consentId + ", lastUpdated=" + lastUpdated + ", optIn=" + this.optIn + ", userId=" + this.userId + ")";
    }

    /**
     * A null consentId is rejected. lastUpdated, optIn and userId may be null.
     */
    public Preference2(String consentId, Long lastUpdated, Boolean optIn, String userId) {
        Intrinsics.checkNotNullParameter(consentId, "consentId");
        this.consentId = consentId;
        this.lastUpdated = lastUpdated;
        this.optIn = optIn;
        this.userId = userId;
    }
}
