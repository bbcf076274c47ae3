/*
 * Pairs a PlotInfo2 with an error message string, and parcels them as the plot info's own layout
 * followed by the message.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PlotParams2 implements Parcelable {
	@NonNull
	public final PlotInfo2 plotInfo;
	@NonNull
	public final String errorMsg;


	@Override
	public int describeContents() {
		return 0;
	}

	protected PlotParams2(@NonNull Parcel in) {
		// Calls PlotInfo2's Parcel constructor directly rather than its CREATOR; that constructor
		// consumes the plot info fields and leaves the parcel positioned at the message.
		this.plotInfo = new PlotInfo2(in);
		this.errorMsg = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The plot info is written inline with no marker or length, so this order must mirror the
		// Parcel constructor exactly.
		plotInfo.writeToParcel(out, flags);
		out.writeString(errorMsg);
	}

	public static final Creator<PlotParams2> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public PlotParams2 createFromParcel(@NonNull Parcel in) {
			return new PlotParams2(in);
		}

		@NonNull
		@Override
		public PlotParams2[] newArray(int size) {
			return new PlotParams2[size];
		}
	};

	public PlotParams2(@NonNull final PlotInfo2 plotInfo, @NonNull final String errorMsg) {
		Intrinsics.checkNotNullParameter(plotInfo, "plotInfo");
		Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
		this.plotInfo = plotInfo;
		this.errorMsg = errorMsg;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PlotParams2)) return false;

		PlotParams2 that = (PlotParams2) o;
		if (!plotInfo.equals(that.plotInfo)) return false;
		if (!errorMsg.equals(that.errorMsg)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = plotInfo.hashCode();
		result = 31 * result + errorMsg.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "PlotParams(plotInfo=" + plotInfo + ", errorMsg=" + errorMsg + ')';
	}
}
