package com.evrinex.sdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrinex.sdk.controller.RestClient.JsonMapper;
import com.evrinex.sdk.model.entities.DrawingSharesEntity;
import com.evrinex.sdk.model.entities.UserEntity;
import com.evrinex.sdk.model.entities.UserSubscriptionEntity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The SDK's small helpers: connectivity, the signed-in user's plan and the JSON text stored in entity columns. */
public final class AppUtils {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private AppUtils() {
	}

	/** True when the device has a connected network. */
	public static boolean isNetworkAvailable(final Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Same as {@link #isNetworkAvailable(Context)}. */
	public static boolean isNetworkConnected(final Context context) {
		return isNetworkAvailable(context);
	}

	/** The signed-in user's payment status for the analytics: "Paid" with a subscription level, else "Free". */
	public static String getPayStatus(final Context context) {
		final UserSubscriptionEntity subscription = subscription();
		return subscription != null && subscription.level > 0 ? "Paid" : "Free";
	}

	/** The signed-in user's subscription type for the analytics; "None" without a subscription. */
	public static String getTrialType(final Context context) {
		final UserSubscriptionEntity subscription = subscription();
		return subscription == null || subscription.type == null ? "None" : subscription.type;
	}

	private static UserSubscriptionEntity subscription() {
		final UserEntity user = SdkManager.getInstance().userInfo;
		return user == null ? null : user.subscriptionsInfo;
	}

	/**
	 * How far the older sign-in screen's two covers travel to open or close its form: each covers
	 * half the screen's width (first) and its full height (second).
	 */
	public static Pair<Integer, Integer> getCoverOffset(final Context context) {
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Pair<>(metrics.widthPixels / 2, metrics.heightPixels);
	}

	/** The variant of the start experiment that this device is in ("None" when it is in none). */
	public static String getExperimentVariant(final Context context) {
		return context.getSharedPreferences("com.evrinex.sdk.preferences", Context.MODE_PRIVATE)
				.getString("experiment_variant", "None");
	}

	/** Records that a user signed in on this device. */
	public static void markLoggedIn(final Context context) {
		context.getSharedPreferences("com.evrinex.sdk.preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("logged_in", true).apply();
	}

	public static boolean isNullOrEmpty(final String text) {
		return text == null || text.isEmpty();
	}

	/** The last segment of a file path ("/a/b/plan.dwg" gives "plan.dwg"). */
	public static String getFileName(final String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The shares as the JSON array text that {@code StorageEntity.sharedUsers} reads back. */
	public static String serializeShares(final List<DrawingSharesEntity> shares) {
		return toJson(shares);
	}

	/** The value as JSON text; null when it cannot be written. */
	public static String toJson(final Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	/** Reads a JSON array of the given element type; an empty list when the text is empty. */
	public static <T> ArrayList<T> parseList(final String json, final Class<T> type) throws IOException {
		if (json == null || json.isEmpty()) {
			return new ArrayList<>();
		}
		return JsonMapper.getInstance().readList(json, type);
	}

	/** The actor stored with a post: the user's name, or the e-mail address when there is no name. */
	public static String buildActor(final int userId, final String userName, final String userEmail) {
		return userName == null || userName.isEmpty() ? userEmail : userName;
	}

	/** A locale as the web sign-in page takes it: language and country, as "en-US". */
	public static String getLocaleString(final Locale locale) {
		return locale.getLanguage() + "-" + locale.getCountry();
	}
}
