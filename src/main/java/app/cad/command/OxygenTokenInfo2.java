/*
 * Immutable, parcelable record of an access token, a refresh token and two long values,
 * acquiredAtMS and expireIn. equals, hashCode and toString cover all four fields, and
 * writeToParcel writes them in declaration order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class OxygenTokenInfo2 implements Parcelable {

    public static final Parcelable.Creator<OxygenTokenInfo2> CREATOR = new ModelCreator(7);

    public final String accessToken;

    public final String refreshToken;

    public final long acquiredAtMS;

    public final long expireIn;

    /**
     * Only the two token strings are null-checked. The longs are stored as given with no range
     * check, so zero or negative values are accepted.
     */
    public OxygenTokenInfo2(String accessToken, String refreshToken, long acquiredAtMS, long expireIn) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken  = accessToken;
        this.refreshToken = refreshToken;
        this.acquiredAtMS = acquiredAtMS;
        this.expireIn     = expireIn;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OxygenTokenInfo2)) {
            return false;
        }
        OxygenTokenInfo2 oxygenTokenInfo2 = (OxygenTokenInfo2) obj;
        if (!Intrinsics.areEqual(this.accessToken, oxygenTokenInfo2.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, oxygenTokenInfo2.refreshToken)) {
            return false;
        }
        // Tokens are compared before the longs, but a difference in either long alone still makes
        // the records unequal.
        if (this.acquiredAtMS != oxygenTokenInfo2.acquiredAtMS) {
            return false;
        }
        if (this.expireIn != oxygenTokenInfo2.expireIn) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The chain starts from the access token's hash times 31, then folds in the refresh token
        // and then acquiredAtMS.
        int tokenHash = com.google.android.gms.internal.play_billing.j3_2.j(this.accessToken.hashCode() * 31  , this.refreshToken , 31);
        long acquired = this.acquiredAtMS;
        // Long.hashCode xors the two 32-bit halves, so expireIn 3600 contributes exactly 3600
        // before being added.
        return Long.hashCode(this.expireIn) + com.google.android.gms.internal.play_billing.j3_2.k(acquired, tokenHash , 31);
    }

    @Override
    public final String toString() {
        // The label drops the trailing 2 of the class name.
        StringBuilder sb = new StringBuilder("OxygenTokenInfo(accessToken=");
        sb.append( this.accessToken);
        sb.append( ", refreshToken=");
        sb.append( this.refreshToken);
        sb.append( ", acquiredAtMS=");
        sb.append( this.acquiredAtMS);
        sb.append( ", expireIn=");
        sb.append( this.expireIn);
        sb.append( ")" );
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The reader must follow this order: two strings, then acquiredAtMS, then expireIn as
        // longs.
        parcel.writeString(this.accessToken);
        parcel.writeString(this.refreshToken);
        parcel.writeLong(this.acquiredAtMS);
        parcel.writeLong(this.expireIn);
    }
}
