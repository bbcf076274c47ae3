package com.evrinex.sdk.controller.api;

import android.content.Context;
import android.os.Bundle;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.helpers.net.JsonSerializer;
import com.evrinex.helpers.net.http.HttpMethod;
import com.evrinex.helpers.net.http.HttpResponse;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.shared.res.R;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's client for the web service. Addresses are paths under the services' endpoint
 * (Environment). GET and DELETE send the parameters in the query; other methods send them as a
 * JSON object when the headers ask for JSON, as a form otherwise.
 */
public class ApiClient {

	private static final String CONTENT_TYPE = "Content-Type";
	private static final String JSON = "application/json";

	public final Context context;
	private final SdkManager sdk;
	private final OkHttpClient http = new OkHttpClient();

	public ApiClient(final Context context, final SdkManager sdk) {
		this.context = context;
		this.sdk = sdk;
	}

	/** Sends a request and reads the answer as the given type; null when it fails or is not that JSON. */
	public Object request(final String url, final Bundle params, final Class<?> responseClass,
			final HttpMethod method, final Bundle headers) {
		final HttpResponse response = requestRaw(url, params, method, headers);
		if (response == null || !response.isSuccessful() || response.body == null) {
			return null;
		}
		return JsonSerializer.fromJson(response.body, responseClass);
	}

	/** Signs in with the given JSON body (credentials or a token); null when it fails or is not that JSON. */
	public LoginResponse login(final String jsonBody) {
		final HttpResponse response = send(url(context.getString(R.string.api_autocad_login), null, HttpMethod.POST),
				HttpMethod.POST, RequestBody.create(jsonBody, MediaType.get(JSON)), getDefaultHeaders());
		return response == null || !response.isSuccessful() || response.body == null ? null
				: JsonSerializer.fromJson(response.body, LoginResponse.class);
	}

	/** Sends a request and answers its status and body; null when it cannot be sent. */
	public HttpResponse requestRaw(final String url, final Bundle params, final HttpMethod method, final Bundle headers) {
		RequestBody body = null;
		if (method == HttpMethod.POST || method == HttpMethod.PUT) {
			final String type = headers == null ? null : headers.getString(CONTENT_TYPE);
			if (type != null && type.startsWith(JSON)) {
				final JSONObject json = new JSONObject();
				if (params != null) {
					for (final String key : params.keySet()) {
						try {
							json.put(key, params.get(key));
						} catch (org.json.JSONException e) {
							return null;
						}
					}
				}
				body = RequestBody.create(json.toString(), MediaType.get(JSON));
			} else {
				final FormBody.Builder form = new FormBody.Builder();
				if (params != null) {
					for (final String key : params.keySet()) {
						form.add(key, String.valueOf(params.get(key)));
					}
				}
				body = form.build();
			}
		}
		return send(url(url, body == null ? params : null, method), method, body, headers);
	}

	private HttpUrl url(final String path, final Bundle query, final HttpMethod method) {
		final HttpUrl base = HttpUrl.parse(Environment.PRODUCTION.getAcadEndpoint() + path);
		if (base == null) {
			return null;
		}
		final HttpUrl.Builder builder = base.newBuilder();
		if (query != null) {
			for (final String key : query.keySet()) {
				builder.addQueryParameter(key, String.valueOf(query.get(key)));
			}
		}
		return builder.build();
	}

	private HttpResponse send(final HttpUrl url, final HttpMethod method, final RequestBody body, final Bundle headers) {
		if (url == null) {
			return null;
		}
		final Request.Builder request = new Request.Builder().url(url).method(method.name(), body);
		if (headers != null) {
			for (final String key : headers.keySet()) {
				if (!CONTENT_TYPE.equals(key)) {
					request.header(key, String.valueOf(headers.get(key)));
				}
			}
		}
		try (Response response = http.newCall(request.build()).execute()) {
			final ResponseBody responseBody = response.body();
			return new HttpResponse(response.code(), responseBody == null ? null : responseBody.string());
		} catch (IOException e) {
			return null;
		}
	}

	/** Headers for any request: JSON content. */
	public Bundle getDefaultHeaders() {
		final Bundle headers = new Bundle();
		headers.putString(CONTENT_TYPE, JSON);
		return headers;
	}

	/** The default headers and the signed-in session's token. */
	public Bundle getAuthHeaders() {
		final Bundle headers = getDefaultHeaders();
		if (sdk.sessionInfo != null && sdk.sessionInfo.token != null) {
			headers.putString("Authorization", "Bearer " + sdk.sessionInfo.token);
		}
		return headers;
	}

	/** URL-encodes a value for a query string. */
	public static String encode(final String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
