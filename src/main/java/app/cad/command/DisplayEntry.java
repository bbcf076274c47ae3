/*
 * Holds a display name and an index, and carries both through Android parcels by writing and
 * reading them in the same order: name, then index.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * There is no equals or hashCode override, so two entries with the same name and index still
 * compare unequal.
 */
public final class DisplayEntry implements Parcelable {
	@NonNull
	public final String displayName;
	public final int index;


	@Override
	public int describeContents() {
		return 0;
	}

	public DisplayEntry(@NonNull final String displayName, final int index) {
		Intrinsics.checkNotNullParameter(displayName, "displayName");
		this.displayName = displayName;
		this.index = index;
	}

	protected DisplayEntry(@NonNull Parcel in) {
		// A null name in the parcel throws NullPointerException here instead of producing an
		// entry.
		this.displayName = Objects.requireNonNull(in.readString());
		this.index = in.readInt();
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(displayName);
		out.writeInt(index);
	}

	public static final Parcelable.Creator<DisplayEntry> CREATOR = new Parcelable.Creator<>() {

		@NonNull
		@Override
		public DisplayEntry createFromParcel(@NonNull Parcel in) {
			return new DisplayEntry(in);
		}

		@NonNull
		@Override
		public DisplayEntry[] newArray(int size) {
			return new DisplayEntry[size];
		}
	};

}
