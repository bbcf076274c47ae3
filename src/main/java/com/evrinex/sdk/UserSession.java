package com.evrinex.sdk;

import com.evrinex.helpers.net.JsonSerializer;
import com.evrinex.sdk.model.entities.UserEntity;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.shared.res.R;

/** The signed-in user of the SDK, as its last sign-in stored it in {@link SdkManager}. */
public final class UserSession {

	private UserSession() {
	}

	private static UserEntity user() {
		return SdkManager.getInstance().userInfo;
	}

	/** The user's id; 0 when nobody is signed in. */
	public static int getUserId() {
		final UserEntity user = user();
		return user == null ? 0 : user.id;
	}

	/** The user's first and last name; empty when nobody is signed in or the names are unknown. */
	public static String getUserName() {
		final UserEntity user = user();
		if (user == null) {
			return "";
		}
		final String first = user.firstName == null ? "" : user.firstName;
		final String last = user.lastName == null ? "" : user.lastName;
		return (first + " " + last).trim();
	}

	/** The user's account type; 0 when nobody is signed in. */
	public static int getUserType() {
		final UserEntity user = user();
		return user == null ? 0 : user.type;
	}

	/** Stores a web sign-in's user and session as the SDK's signed-in user, for later requests. */
	public static void saveLoginResponse(final LoginResponse response) {
		final SdkManager sdk = SdkManager.getInstance();
		sdk.preferences.putString(sdk.context, R.string.pref_user_info, JsonSerializer.toJson(response.userInfo));
		sdk.preferences.putString(sdk.context, R.string.pref_user_session_info, JsonSerializer.toJson(response.sessionInfo));
		sdk.userInfo = response.userInfo;
		sdk.sessionInfo = response.sessionInfo;
	}

	/** Whether a user is signed in: the SDK holds a session. */
	public static boolean isSignedIn() {
		return SdkManager.getInstance().sessionInfo != null;
	}

	/** The signed-in user's account id as text; empty when nobody is signed in. */
	public static String getAccountId() {
		final UserEntity user = user();
		return user == null ? "" : String.valueOf(user.id);
	}

	/** The user's e-mail address, which is the account's user name; null when nobody is signed in. */
	public static String getUserEmail() {
		final UserEntity user = user();
		return user == null ? null : user.username;
	}
}
