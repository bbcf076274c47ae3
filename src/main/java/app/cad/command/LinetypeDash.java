/*
 * Describes one dash of a linetype, with its length, shape placement data and text, as an
 * immutable parcelable value. The constructor rejects a null shapeOffset or null text. The parcel
 * form writes the nine fields in declaration order, booleans as 1 or 0 and shapeOffset through
 * Java serialization, and the Parcel constructor reads them back in that same order. equals and
 * hashCode use every field and compare doubles with Double.compare.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LinetypeDash implements Parcelable {

	public final double dashLength;

	public final boolean shapeIsUcsOriented;

	public final boolean shapeIsUpright;

	public final int shapeNumber;

	@NonNull
	public final ao.j shapeOffset;

	public final double shapeRotationAt;

	public final double shapeScale;

	public final long shapeStyle;

	@NonNull
	public final String text;


	@Override
	public int describeContents() {
		return 0;
	}

	public LinetypeDash(final double dashLength, final boolean shapeIsUcsOriented, final boolean shapeIsUpright, final int shapeNumber, @NonNull final ao.j shapeOffset, final double shapeRotationAt, final double shapeScale, final long shapeStyle, @NonNull final String text) {
		Intrinsics.checkNotNullParameter(shapeOffset, "shapeOffset");
		Intrinsics.checkNotNullParameter(text, "text");
		this.dashLength = dashLength;
		this.shapeIsUcsOriented = shapeIsUcsOriented;
		this.shapeIsUpright = shapeIsUpright;
		this.shapeNumber = shapeNumber;
		this.shapeOffset = shapeOffset;
		this.shapeRotationAt = shapeRotationAt;
		this.shapeScale = shapeScale;
		this.shapeStyle = shapeStyle;
		this.text = text;
	}

	protected LinetypeDash(@NonNull Parcel in) {
		this.dashLength = in.readDouble();
		this.shapeIsUcsOriented = in.readInt() != 0;
		this.shapeIsUpright = in.readInt() != 0;
		this.shapeNumber = in.readInt();
		// shapeOffset travels as a serialized object inside the parcel, so its class must stay
		// serializable; the cast restores the declared type.
		this.shapeOffset = (ao.j) in.readSerializable();
		this.shapeRotationAt = in.readDouble();
		this.shapeScale = in.readDouble();
		this.shapeStyle = in.readLong();
		// text is read last; a null string here throws instead of building a dash with null text.
		this.text = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeDouble(dashLength);
		out.writeInt(shapeIsUcsOriented ? 1 : 0);
		out.writeInt(shapeIsUpright ? 1 : 0);
		out.writeInt(shapeNumber);
		out.writeSerializable(shapeOffset);
		out.writeDouble(shapeRotationAt);
		out.writeDouble(shapeScale);
		out.writeLong(shapeStyle);
		out.writeString(text);
	}

	public static final Creator<LinetypeDash> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public LinetypeDash createFromParcel(@NonNull Parcel in) {
			return new LinetypeDash(in);
		}

		@NonNull
		@Override
		public LinetypeDash[] newArray(int size) {
			return new LinetypeDash[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof LinetypeDash)) return false;

		LinetypeDash that = (LinetypeDash) o;
		// Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
		// which keeps equals consistent with the Double.hashCode calls below.
		if (Double.compare(dashLength, that.dashLength) != 0) return false;
		if (shapeIsUcsOriented != that.shapeIsUcsOriented) return false;
		if (shapeIsUpright != that.shapeIsUpright) return false;
		if (shapeNumber != that.shapeNumber) return false;
		if (!shapeOffset.equals(that.shapeOffset)) return false;
		if (Double.compare(shapeRotationAt, that.shapeRotationAt) != 0) return false;
		if (Double.compare(shapeScale, that.shapeScale) != 0) return false;
		if (shapeStyle != that.shapeStyle) return false;
		if (!text.equals(that.text)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = Double.hashCode(dashLength);
		result = 31 * result + (shapeIsUcsOriented ? 1 : 0);
		result = 31 * result + (shapeIsUpright ? 1 : 0);
		// shapeNumber is added as it is, while shapeStyle is folded into an int by Long.hashCode.
		result = 31 * result + shapeNumber;
		result = 31 * result + shapeOffset.hashCode();
		result = 31 * result + Double.hashCode(shapeRotationAt);
		result = 31 * result + Double.hashCode(shapeScale);
		result = 31 * result + Long.hashCode(shapeStyle);
		result = 31 * result + text.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "LinetypeDash(dashLength=" + dashLength + ", shapeIsUcsOriented=" + shapeIsUcsOriented + ", shapeIsUpright=" + shapeIsUpright + ", shapeNumber=" + shapeNumber + ", shapeOffset=" + shapeOffset + ", shapeRotationAt=" + shapeRotationAt + ", shapeScale=" + shapeScale + ", shapeStyle=" + shapeStyle + ", text=" + text + ')';
	}

}
