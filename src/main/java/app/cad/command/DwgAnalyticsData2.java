/*
 * Immutable pair of a fingerprint GUID and a version GUID, with value equality over both strings
 * and a readable toString.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DwgAnalyticsData2 {

    public final String fingerprintGuid;

    public final String versionGuid;

    /**
     * Both strings are required; a null argument throws before any field is set.
     */
    public DwgAnalyticsData2(String fingerprintGuid, String versionGuid) {
        Intrinsics.checkNotNullParameter(fingerprintGuid, "fingerprintGuid");
        Intrinsics.checkNotNullParameter(versionGuid, "versionGuid");
        this.fingerprintGuid = fingerprintGuid;
        this.versionGuid = versionGuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DwgAnalyticsData2)) {
            return false;
        }
        DwgAnalyticsData2 dwgAnalyticsData2 = (DwgAnalyticsData2) obj;
        if (!Intrinsics.areEqual(this.fingerprintGuid, dwgAnalyticsData2.fingerprintGuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionGuid, dwgAnalyticsData2.versionGuid)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two string hashes. For example,
        // fingerprintGuid "a" (97) and versionGuid "b" (98) give 97 * 31 + 98 = 3105.
        return this.versionGuid.hashCode() + (this.fingerprintGuid.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as DwgAnalyticsData(fingerprintGuid=..., versionGuid=...), without the trailing 2
        // of the class name.
        StringBuilder sb = new StringBuilder("DwgAnalyticsData(fingerprintGuid=");
        sb.append( this.fingerprintGuid);
        sb.append( ", versionGuid=");
        return StringHelpers.appendStringAndChar(sb, this.versionGuid, ')');
    }
}
