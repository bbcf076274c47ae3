package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person of the drawing feed: a post's author or a tagged user. Tagged users travel between
 * the feed screens as parcels.
 */
public class User implements Parcelable {
	private String id;
	private String name;
	private String email;

	public User(String id, String name, String email) {
		this.id = id;
		this.name = name;
		this.email = email;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public String getEmail() { return email; }

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(email);
	}

	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		public User createFromParcel(Parcel in) {
			return new User(in.readString(), in.readString(), in.readString());
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
