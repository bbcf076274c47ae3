/*
 * Holds a line weight value with its unitless and unit-bearing display names, all three required
 * to be non-null. The three strings are parceled in the order they are read back, and equals,
 * hashCode and toString cover all three.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LineWeight implements Parcelable {

	@NonNull
	public final String lineWeight;
	@NonNull
	public final String nameUnitless;
	@NonNull
	public final String nameWithUnits;

	public LineWeight(@NonNull final String lineWeight, @NonNull final String nameUnitless, @NonNull final String nameWithUnits) {
		Intrinsics.checkNotNullParameter(lineWeight, "lineWeight");
		Intrinsics.checkNotNullParameter(nameUnitless, "nameUnitless");
		Intrinsics.checkNotNullParameter(nameWithUnits, "nameWithUnits");
		this.lineWeight = lineWeight;
		this.nameUnitless = nameUnitless;
		this.nameWithUnits = nameWithUnits;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected LineWeight(@NonNull Parcel in) {
		// Each string read must be non-null; a null in the parcel throws NullPointerException,
		// which keeps the constructor's non-null rule.
		this.lineWeight = Objects.requireNonNull(in.readString());
		this.nameUnitless = Objects.requireNonNull(in.readString());
		this.nameWithUnits = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// This order must match the Parcel constructor: lineWeight, then nameUnitless, then
		// nameWithUnits.
		out.writeString(lineWeight);
		out.writeString(nameUnitless);
		out.writeString(nameWithUnits);
	}

	public static final Creator<LineWeight> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public LineWeight createFromParcel(@NonNull Parcel in) {
			return new LineWeight(in);
		}

		@NonNull
		@Override
		public LineWeight[] newArray(int size) {
			return new LineWeight[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof LineWeight)) return false;

		LineWeight that = (LineWeight) o;
		if (!lineWeight.equals(that.lineWeight)) return false;
		if (!nameUnitless.equals(that.nameUnitless)) return false;
		if (!nameWithUnits.equals(that.nameWithUnits)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Runs a 31-multiplier chain over the same three fields that equals compares, so equal
		// weights hash equally.
		int result = lineWeight.hashCode();
		result = 31 * result + nameUnitless.hashCode();
		result = 31 * result + nameWithUnits.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "LineWeight(lineWeight=" + lineWeight + ", nameUnitless=" + nameUnitless + ", nameWithUnits=" + nameWithUnits + ')';
	}


}
