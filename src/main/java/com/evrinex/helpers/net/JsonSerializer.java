package com.evrinex.helpers.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Converts objects to and from JSON. */
public final class JsonSerializer {

	private static final Gson GSON = new Gson();

	private JsonSerializer() {
	}

	public static String toJson(final Object object) {
		return GSON.toJson(object);
	}

	/** Returns null when the text is not JSON of the given type. */
	public static <T> T fromJson(final String json, final Class<T> type) {
		try {
			return GSON.fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
