package com.evrinex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinex.helpers.net.JsonSerializer;
import com.evrinex.sdk.controller.api.ApiClient;
import com.evrinex.sdk.model.entities.SessionEntity;
import com.evrinex.sdk.model.entities.UserEntity;
import com.shared.res.R;

/**
 * Holds the SDK's state: the API client, the stored preferences and the signed-in user's data.
 * init must run once (with the application context) before getInstance is used.
 */
public class SdkManager {

	private static volatile SdkManager instance;

	public final Context context;
	public final ApiClient apiClient;
	public final Preferences preferences = new Preferences();
	public UserEntity userInfo;
	public SessionEntity sessionInfo;

	private SdkManager(final Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.apiClient = new ApiClient(this.context, this);
		userInfo = JsonSerializer.fromJson(preferences.getString(this.context, R.string.pref_user_info), UserEntity.class);
		sessionInfo = JsonSerializer.fromJson(preferences.getString(this.context, R.string.pref_user_session_info), SessionEntity.class);
	}

	public static synchronized SdkManager init(final Context context) {
		instance = new SdkManager(context);
		return instance;
	}

	public static SdkManager getInstance() {
		if (instance == null) {
			throw new IllegalStateException("SdkManager.init was not called");
		}
		return instance;
	}

	/** Forgets the signed-in user, here and in the stored preferences. */
	public boolean clearUserData() {
		userInfo = null;
		sessionInfo = null;
		return preferences.remove(context, R.string.pref_user_info)
				&& preferences.remove(context, R.string.pref_user_session_info);
	}

	/** The SDK's own shared preferences, keyed by string resources. */
	public static class Preferences {

		private static final String FILE = "com.evrinex.sdk.preferences";

		private SharedPreferences get(final Context context) {
			return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		}

		public boolean putString(final Context context, final int keyResId, final String value) {
			return get(context).edit().putString(context.getString(keyResId), value).commit();
		}

		public String getString(final Context context, final int keyResId) {
			return get(context).getString(context.getString(keyResId), null);
		}

		public boolean remove(final Context context, final int keyResId) {
			return get(context).edit().remove(context.getString(keyResId)).commit();
		}
	}
}
