/*
 * Holds an author's id, username, first name, last name and avatar as required strings in a
 * parcelable value. All five travel through the parcel in one fixed order and are read back with
 * null rejected, and equals and hashCode compare every field.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("StringConcatenationMissingWhitespace")
public final class TraceAuthor implements Parcelable {

	@NonNull
	public final String authorId;
	@NonNull
	public final String username;

	@NonNull
	public final String firstName;

	@NonNull
	public final String lastName;

	@NonNull
	public final String avatar;

	/**
	 * The id parameter is stored as authorId, while toString labels that value id.
	 */
	public TraceAuthor(@NonNull final String id, @NonNull final String username, @NonNull final String firstName, @NonNull final String lastName, @NonNull final String avatar) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(username, "username");
		Intrinsics.checkNotNullParameter(firstName, "firstName");
		Intrinsics.checkNotNullParameter(lastName, "lastName");
		Intrinsics.checkNotNullParameter(avatar, "avatar");
		this.authorId = id;
		this.username = username;
		this.firstName = firstName;
		this.lastName = lastName;
		this.avatar = avatar;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected TraceAuthor(@NonNull Parcel in) {
		// This order must match writeToParcel: authorId, username, firstName, lastName, avatar; a
		// null string throws NullPointerException.
		this.authorId = Objects.requireNonNull(in.readString());
		this.username = Objects.requireNonNull(in.readString());
		this.firstName = Objects.requireNonNull(in.readString());
		this.lastName = Objects.requireNonNull(in.readString());
		this.avatar = Objects.requireNonNull(in.readString());
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(authorId);
		out.writeString(username);
		out.writeString(firstName);
		out.writeString(lastName);
		out.writeString(avatar);
	}

	public static final Parcelable.Creator<TraceAuthor> CREATOR = new Parcelable.Creator<>() {

		@NonNull
		@Override
		public TraceAuthor createFromParcel(@NonNull Parcel in) {
			return new TraceAuthor(in);
		}

		@NonNull
		@Override
		public TraceAuthor[] newArray(int size) {
			return new TraceAuthor[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TraceAuthor)) return false;

		TraceAuthor that = (TraceAuthor) o;
		if (!authorId.equals(that.authorId)) return false;
		if (!username.equals(that.username)) return false;
		if (!firstName.equals(that.firstName)) return false;
		if (!lastName.equals(that.lastName)) return false;
		if (!avatar.equals(that.avatar)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Runs a 31-multiplier chain in the same field order equals uses, so equal authors hash
		// alike.
		int result = authorId.hashCode();
		result = 31 * result + username.hashCode();
		result = 31 * result + firstName.hashCode();
		result = 31 * result + lastName.hashCode();
		result = 31 * result + avatar.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		return "TraceAuthor(id=" + authorId + ", username=" + username + ", firstName=" + firstName + ", lastName=" + lastName + ", avatar=" + avatar + ')';
	}
}
