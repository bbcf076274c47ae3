/*
 * Holds a consent id, opt-in value, last-updated value and user id, all nullable, with value-based
 * equals, hashCode and toString.
 */
package app.consent3;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
    public final String consentId;
    /**
     * Stored as a nullable Long rather than a boolean, and this class places no limit on its
     * value.
     */
    public final Long optIn;
    public final Long lastUpdated;
    public final String userId;

    public Preference(String consentId, Long optIn, Long lastUpdated, String userId) {
        this.consentId = consentId;
        this.optIn = optIn;
        this.lastUpdated = lastUpdated;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference2 = (Preference) obj;
        if (!Intrinsics.areEqual(this.consentId, preference2.consentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optIn, preference2.optIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdated, preference2.lastUpdated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, preference2.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.consentId == null ? 0 : this.consentId.hashCode()) * 31;
        hashCode = (hashCode + (this.optIn == null ? 0 : this.optIn.hashCode())) * 31;
        hashCode = (hashCode + (this.lastUpdated == null ? 0 : this.lastUpdated.hashCode())) * 31;
        return hashCode + (this.userId == null ? 0 : this.userId.hashCode());
    }

    @Override
    public String toString() {
        return "Preference(consentId=" + this.consentId + ", optIn=" + this.optIn + ", lastUpdated=" + this.lastUpdated + ", userId=" + this.userId + ")";
    }
}
