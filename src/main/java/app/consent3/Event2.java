/*
 * Holds a required key with an optional value and sync status, and compares and hashes instances
 * by all three.
 */
package app.consent3;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import strings.StringBuilders;

public final class Event2 {
    public final String key;
    public final String syncStatus;
    public final String value;

    /**
     * The parameter order is key, value, syncStatus, which differs from the field declaration
     * order. The key must not be null, and that check fails before any field is assigned.
     */
    public Event2(String key, String value, String syncStatus) {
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
        if (!(obj instanceof Event2)) {
            return false;
        }
        Event2 event2 = (Event2) obj;
        if (!Intrinsics.areEqual(this.key, event2.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, event2.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncStatus, event2.syncStatus)) {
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
        return StringUtils.appendAndFinish(StringBuilders.startBuilder("Events(key=", this.key, ", value_=", this.value, ", syncStatus="), this.syncStatus, ")");
    }
}
