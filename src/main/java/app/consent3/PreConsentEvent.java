/*
 * Holds a required key plus an optional value and sync status, with equality and hashing over all
 * three. Its shape and formulas match Event2, yet an instance of one never equals an instance of
 * the other, because equals checks the class.
 */
package app.consent3;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import strings.StringBuilders;

public final class PreConsentEvent {
    public final String key;
    public final String syncStatus;
    public final String value;

    /**
     * Callers pass key, value and syncStatus in that order, and a null key is rejected before any
     * field is set.
     */
    public PreConsentEvent(String key, String value, String syncStatus) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
        this.syncStatus = syncStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreConsentEvent)) {
            return false;
        }
        PreConsentEvent preConsentEvent = (PreConsentEvent) obj;
        if (!Intrinsics.areEqual(this.key, preConsentEvent.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, preConsentEvent.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncStatus, preConsentEvent.syncStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int valueHash;
        int hashCode = this.key.hashCode() * 31;
        String value = this.value;
        int syncStatusHash = 0;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }
        int combined = (hashCode + valueHash) * 31;
        String syncStatus = this.syncStatus;
        if (syncStatus != null) {
            syncStatusHash = syncStatus.hashCode();
        }
        return combined + syncStatusHash;
    }

    @Override
    public String toString() {
        return StringUtils.appendAndFinish(StringBuilders.startBuilder("PreConsentEvents(key=", this.key, ", value_=", this.value, ", syncStatus="), this.syncStatus, ")");
    }
}
