/*
 * Identifies a support file by a value, a provider name, two domain ids and a file id, all
 * required to be non-null strings. The five strings are parceled in declaration order and read
 * back in that order, with a null read rejected. equals and hashCode cover all five, and toString
 * prints the class name without its numeric suffix.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SupportFileLocation2 implements Parcelable {
	@NonNull
	public final String value;
	@NonNull
	public final String providerName;
	@NonNull
	public final String domainPrimaryId;
	@NonNull
	public final String domainSecondaryId;
	@NonNull
	public final String fileId;


	@Override
	public int describeContents() {
		return 0;
	}

	protected SupportFileLocation2(@NonNull Parcel in) {
		// The read order must match writeToParcel; a null string here throws NullPointerException.
		this.value = Objects.requireNonNull(in.readString());
		this.providerName = Objects.requireNonNull(in.readString());
		this.domainPrimaryId = Objects.requireNonNull(in.readString());
		this.domainSecondaryId = Objects.requireNonNull(in.readString());
		this.fileId = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(value);
		out.writeString(providerName);
		out.writeString(domainPrimaryId);
		out.writeString(domainSecondaryId);
		out.writeString(fileId);
	}

	public static final Creator<SupportFileLocation2> CREATOR = new Creator<>() {

		@NonNull
		@Override
		public SupportFileLocation2 createFromParcel(@NonNull Parcel in) {
			return new SupportFileLocation2(in);
		}

		@NonNull
		@Override
		public SupportFileLocation2[] newArray(int size) {
			return new SupportFileLocation2[size];
		}
	};

	/**
	 * Each parameter maps onto the field of the same name, and all five are checked for null
	 * before any field is stored.
	 */
	public SupportFileLocation2(@NonNull final String value, @NonNull final String providerName, @NonNull final String domainPrimaryId, @NonNull final String domainSecondaryId, @NonNull final String fileId) {
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(providerName, "providerName");
		Intrinsics.checkNotNullParameter(domainPrimaryId, "domainPrimaryId");
		Intrinsics.checkNotNullParameter(domainSecondaryId, "domainSecondaryId");
		Intrinsics.checkNotNullParameter(fileId, "fileId");
		this.value = value;
		this.providerName = providerName;
		this.domainPrimaryId = domainPrimaryId;
		this.domainSecondaryId = domainSecondaryId;
		this.fileId = fileId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SupportFileLocation2)) return false;

		SupportFileLocation2 that = (SupportFileLocation2) o;
		if (!value.equals(that.value)) return false;
		if (!providerName.equals(that.providerName)) return false;
		if (!domainPrimaryId.equals(that.domainPrimaryId)) return false;
		if (!domainSecondaryId.equals(that.domainSecondaryId)) return false;
		if (!fileId.equals(that.fileId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Mixes the fields in the same order equals compares them, so equal locations hash
		// equally.
		int result = value.hashCode();
		result = 31 * result + providerName.hashCode();
		result = 31 * result + domainPrimaryId.hashCode();
		result = 31 * result + domainSecondaryId.hashCode();
		result = 31 * result + fileId.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "SupportFileLocation(value=" + value + ", providerName=" + providerName + ", domainPrimaryId=" + domainPrimaryId + ", domainSecondaryId=" + domainSecondaryId + ", fileId=" + fileId + ')';
	}
}
