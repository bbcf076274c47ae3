/*
 * Holds who locked a cloud item and when, with value equality over all three fields. Any field may
 * be null. matchesLockedById compares a caller's id against the stored one and treats a null or
 * empty id on either side as no match.
 */
package app.ui3;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CloudItemLockInfo {
    public final String lockedById;
    public final String lockedByName;
    /**
     * Null when the lock carries no parseable date; getLockInfo fills it from a seconds value.
     */
    public final Date lockedDate;

    public CloudItemLockInfo(String lockedById, String lockedByName, Date date) {
        this.lockedById = lockedById;
        this.lockedByName = lockedByName;
        this.lockedDate = date;
    }

    /**
     * Example: a stored "u1" and an argument "u1" give true. An empty argument or a null stored id
     * gives false, so two missing ids never count as the same locker.
     */
    public final boolean matchesLockedById(String str) {
        if (str != null && str.length() != 0) {
            String lockedById = this.lockedById;
            if (lockedById != null && lockedById.length() != 0) {
                return Intrinsics.areEqual(lockedById, str);
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudItemLockInfo)) {
            return false;
        }
        CloudItemLockInfo lockInfo = (CloudItemLockInfo) other;
        // Fields are compared in order with null-safe equality, so two nulls count as equal here,
        // unlike in matchesLockedById.
        if (!Intrinsics.areEqual(this.lockedById, lockInfo.lockedById)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockedByName, lockInfo.lockedByName)) {
            return false;
        }
        return Intrinsics.areEqual(this.lockedDate, lockInfo.lockedDate);
    }

    /**
     * Combines the three field hashes with factor 31, counting null as 0, so objects that are
     * equal under equals hash the same.
     */
    public int hashCode() {
        String lockedById = this.lockedById;
        int hashCode = (lockedById != null ? lockedById.hashCode() : 0) * 31;
        String lockedByName = this.lockedByName;
        int hashCode2 = (hashCode + (lockedByName != null ? lockedByName.hashCode() : 0)) * 31;
        Date date = this.lockedDate;
        return hashCode2 + (date != null ? date.hashCode() : 0);
    }

    public String toString() {
        return "CloudItemLockInfo(lockedById=" + ((Object) this.lockedById) + ", lockedByName=" + ((Object) this.lockedByName) + ", lockedDate=" + this.lockedDate + ')';
    }
}
