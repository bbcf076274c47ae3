/*
 * Immutable value holding a profile image URL, a first name and a last name, any of which may be
 * null. Equality, hashing and text are all built from the three fields.
 */
package app.cloud2;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarProfile {
	public final String profileImageUrl;

	public final String firstName;

	public final String lastName;

	public AvatarProfile(String profileImageUrl, String firstName, String lastName) {
		super();
		this.profileImageUrl = profileImageUrl;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof AvatarProfile)) {
			return false;
		}
		// Fields are compared with null-aware equality, so two null values count as equal.
		if(!Intrinsics.areEqual(this.profileImageUrl, ((AvatarProfile)other).profileImageUrl)) {
			return false;
		}
		if(!Intrinsics.areEqual(this.firstName, ((AvatarProfile)other).firstName)) {
			return false;
		}
		return Intrinsics.areEqual(this.lastName, ((AvatarProfile)other).lastName);
	}

	@Override
	public final int hashCode() {
		int lastNameHash = 0;
		// Uses the usual 31-multiplier scheme with each null field counted as 0, so when all three
		// are null the hash is 0.
		int result = (this.profileImageUrl == null ? 0 : this.profileImageUrl.hashCode()) * 0x1F + (this.firstName == null ? 0 : this.firstName.hashCode());
		if(this.lastName != null) {
			lastNameHash = this.lastName.hashCode();
		}
		return result * 0x1F + lastNameHash;
	}

	@Override
	public final String toString() {
		return StringUtils.appendStringAndChar(new StringBuilder("AvatarProfile(profileImageUrl=").append(this.profileImageUrl).append(", firstName=").append(this.firstName).append(", lastName="), this.lastName, ')');
	}
}
