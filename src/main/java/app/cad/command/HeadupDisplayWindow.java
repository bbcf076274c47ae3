/*
 * Describes one heads-up display window as an immutable value that can be parceled, compared and
 * copied. writeToParcel and the Parcel constructor share a fixed field order: the window type goes
 * through WindowType2's own parcel code and booleans travel as ints. copy$default builds a changed
 * copy, taking selected fields from an existing window according to a bit mask.
 */
package app.cad.command;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HeadupDisplayWindow implements Parcelable {

	/**
	 * The window ID.
	 */
	public final int windowId;

	/**
	 * The window type.
	 */
	@NonNull
	public final WindowType2 windowType;

	/**
	 * <code>true</code> if this window is read only.
	 */
	public final boolean isReadOnly;

	/**
	 * <code>true</code> if this window is locked.
	 */
	public final boolean isLocked;

	/**
	 * <code>true</code> if the window is invalid.
	 */
	public final boolean isInvalid;

	/**
	 * <code>true</code> if this window is hidden.
	 */
	public final boolean isHidden;

	/**
	 * The position of the window.
	 */
	@Nullable
	public final Point position;

	/**
	 * The contents of the window.
	 */
	@Nullable
	public final String contents;


	public HeadupDisplayWindow(int windowId, @NonNull final WindowType2 windowType, boolean isReadOnly, boolean isLocked, boolean isInvalid, final boolean isHidden, @Nullable final Point position, @Nullable final String contents) {
		Intrinsics.checkNotNullParameter(windowType, "windowType");
		this.windowId = windowId;
		this.windowType = windowType;
		this.isReadOnly = isReadOnly;
		this.isLocked = isLocked;
		this.isInvalid = isInvalid;
		this.isHidden = isHidden;
		this.position = position;
		this.contents = contents;
	}

	// A set bit in mask keeps the window's own value; isHidden defaults to true otherwise.
	public static HeadupDisplayWindow copy$default(HeadupDisplayWindow window, WindowType2 windowType, Point position, String contents, int mask) {
		// windowId, isReadOnly, isLocked and isInvalid always come from the source window; the
		// mask governs only type, hidden state, position and contents, through bits 2, 32, 64 and
		// 128.
		int windowId = window.windowId;
		if ((mask & 2) != 0) {
			windowType = window.windowType;
		}

		boolean isReadOnly = window.isReadOnly;
		boolean isLocked = window.isLocked;
		boolean isInvalid = window.isInvalid;
		// Example: mask 2|64|128 = 194 keeps the type, position and contents but leaves bit 32
		// clear, so the copy is hidden even if the source window was visible.
		boolean isHidden = true;
		if ((mask & 32) != 0) {
			isHidden = window.isHidden;
		}

		if ((mask & 64) != 0) {
			position = window.position;
		}

		if ((mask & 128) != 0) {
			contents = window.contents;
		}

		// This check runs after the mask is applied, so a null windowType argument passes only
		// when bit 2 replaces it with the source's type.
		Intrinsics.checkNotNullParameter(windowType, "windowType");
		return new HeadupDisplayWindow(windowId, windowType, isReadOnly, isLocked, isInvalid, isHidden, position, contents);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected HeadupDisplayWindow(@NonNull Parcel in) {
		this.windowId = in.readInt();
		// The type's bytes sit directly between windowId and the flags, so WindowType2 must read
		// back exactly what its writeToParcel wrote.
		this.windowType = WindowType2.CREATOR.createFromParcel(in);
		this.isReadOnly = in.readInt() != 0;
		this.isLocked = in.readInt() != 0;
		this.isInvalid = in.readInt() != 0;
		this.isHidden = in.readInt() != 0;
		// readParcelable returns null where a null position was written, so an absent position
		// survives the round trip.
		this.position = in.readParcelable(Point.class.getClassLoader());
		this.contents = in.readString();
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeInt(windowId);
		windowType.writeToParcel(out, flags);
		out.writeInt(isReadOnly ? 1 : 0);
		out.writeInt(isLocked ? 1 : 0);
		out.writeInt(isInvalid ? 1 : 0);
		out.writeInt(isHidden ? 1 : 0);
		// writeParcelable and writeString both accept null, which matches the nullable position
		// and contents fields.
		out.writeParcelable(position, flags);
		out.writeString(contents);
	}

	public static final Creator<HeadupDisplayWindow> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public HeadupDisplayWindow createFromParcel(@NonNull Parcel in) {
			return new HeadupDisplayWindow(in);
		}

		@NonNull
		@Override
		public HeadupDisplayWindow[] newArray(int size) {
			return new HeadupDisplayWindow[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HeadupDisplayWindow)) return false;

		HeadupDisplayWindow that = (HeadupDisplayWindow) o;
		if (windowId != that.windowId) return false;
		if (windowType != that.windowType) return false;
		if (isReadOnly != that.isReadOnly) return false;
		if (isLocked != that.isLocked) return false;
		if (isInvalid != that.isInvalid) return false;
		if (isHidden != that.isHidden) return false;
		if (!Intrinsics.areEqual(position, that.position)) return false;
		if (!Intrinsics.areEqual(contents, that.contents)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Mixes all eight fields in the order equals compares them, so equal windows hash alike; a
		// null position or null contents adds 0.
		int result = Integer.hashCode(windowId);
		result = 31 * result + windowType.hashCode();
		result = 31 * result + (isReadOnly ? 1 : 0);
		result = 31 * result + (isLocked ? 1 : 0);
		result = 31 * result + (isInvalid ? 1 : 0);
		result = 31 * result + (isHidden ? 1 : 0);
		result = 31 * result + (position == null ? 0 : position.hashCode());
		result = 31 * result + (contents == null ? 0 : contents.hashCode());
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "HeadupDisplayWindow(windowId=" + windowId + ", windowType=" + windowType + ", isReadOnly=" + isReadOnly + ", isLocked=" + isLocked + ", isInvalid=" + isInvalid + ", isHidden=" + isHidden + ", position=" + position + ", contents=" + contents + ')';
	}

}
