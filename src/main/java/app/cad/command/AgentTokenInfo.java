/*
 * Immutable Parcelable value holding an access token, a refresh token, the acquisition time in
 * milliseconds and an expiry value. writeToParcel writes the two strings and then the two longs.
 * CREATOR, a ParcelFactory with id 0, reads them back in that same order, so both sides must
 * change together.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class AgentTokenInfo implements Parcelable {
    /**
     * Id 0 picks the AgentTokenInfo branches of ParcelFactory in both createFromParcel and
     * newArray.
     */
    public static final Parcelable.Creator<AgentTokenInfo> CREATOR = new ParcelFactory(0);
    public final String accessToken;
    public final long acquiredAtMs;
    public final long expiresIn;
    public final String refreshToken;

    public AgentTokenInfo(String accessToken, String refreshToken, long acquiredAtMs, long expiresIn) {
        // Both tokens must be non-null, so a parcel that yields a null string fails in this
        // constructor instead of producing an object with a missing token.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.acquiredAtMs = acquiredAtMs;
        this.expiresIn = expiresIn;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentTokenInfo)) {
            return false;
        }
        AgentTokenInfo agentTokenInfo = (AgentTokenInfo) obj;
        // All four fields take part: the same tokens acquired at a different time compare unequal.
        return Intrinsics.areEqual(this.accessToken, agentTokenInfo.accessToken) && Intrinsics.areEqual(this.refreshToken, agentTokenInfo.refreshToken) && this.acquiredAtMs == agentTokenInfo.acquiredAtMs && this.expiresIn == agentTokenInfo.expiresIn;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields that equals compares.
        return Long.hashCode(this.expiresIn) + com.google.android.gms.internal.play_billing.j3_2.k(this.acquiredAtMs, com.google.android.gms.internal.play_billing.j3_2.j(this.accessToken.hashCode() * 31, this.refreshToken, 31), 31);
    }

    @Override
    public final String toString() {
        return "AgentTokenInfo(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", acquiredAtMS=" + this.acquiredAtMs + ", expireIn=" + this.expiresIn + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order here is accessToken, refreshToken, acquiredAtMs, expiresIn; swapping two
        // writes of the same type would not fail but would silently swap the values on read.
        parcel.writeString(this.accessToken);
        parcel.writeString(this.refreshToken);
        parcel.writeLong(this.acquiredAtMs);
        parcel.writeLong(this.expiresIn);
    }
}
