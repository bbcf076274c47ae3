package com.evrinex.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADUserEntitlements;
import com.evrinex.helpers.net.JsonSerializer;
import com.evrinex.sdk.controller.RestClient.ApiClient;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.UserEntity;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.shared.res.R;

import java.io.IOException;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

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

	/** Whether the user has a paid subscription (level above 0); no user, no subscription. */
	public static boolean isProUser() {
		final UserEntity user = user();
		return user != null && user.subscriptionsInfo != null && user.subscriptionsInfo.level > 0;
	}

	/** The largest drawing that the user may open, in KB, as the core's entitlements limit it; 0 for no limit. */
	public static int getMaxFileSizeKb() {
		final float megabytes = new ADUserEntitlements().getLimitation(ADUserEntitlements.ADLimitation.ADLimitationMaxFileSizeInMB);
		return megabytes <= 0 ? 0 : (int) (megabytes * 1024);
	}

	/**
	 * Sends the drawing at the uri into the folder under the name, off the main thread. Its end is
	 * broadcast in the app ("UPLOAD_FINISHED_ACTION": the result, and the new file or the uri and the
	 * error code), after a progress of 100 ("UPLOAD_PROGRESS_ACTION") once the content is sent.
	 */
	public static void uploadFile(final String folderId, final Uri uri, final String name) {
		final Context context = SdkManager.getInstance().context;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
				final Intent finished = new Intent("UPLOAD_FINISHED_ACTION");
				try {
					final FileEntity file = ApiClient.getService().uploadFile(folderId, name,
							new TypedByteArray("application/octet-stream", FileUtils.readFile(context, uri)));
					file.generateId();
					broadcasts.sendBroadcast(new Intent("UPLOAD_PROGRESS_ACTION").putExtra("UPLOAD_PROGRESS_RESULT", 100));
					finished.putExtra("UPLOAD_FINISHED_RESULT", true).putExtra("UPLOAD_ENTITY_RESULT", file);
				} catch (IOException | SecurityException e) {
					finished.putExtra("UPLOAD_FINISHED_RESULT", false).putExtra("UPLOAD_FINISHED_ERR_CODE", "Read");
				} catch (RetrofitError e) {
					finished.putExtra("UPLOAD_FINISHED_RESULT", false).putExtra("UPLOAD_FINISHED_ERR_CODE",
							e.getResponse() == null ? "Network" : String.valueOf(e.getResponse().getStatus()));
				}
				finished.putExtra("UPLOAD_FINISHED_URI", uri.toString());
				broadcasts.sendBroadcast(finished);
			}
		}).start();
	}
}
