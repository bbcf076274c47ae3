package com.evrinex.helpers.net.http;

/** A raw HTTP answer: its status code and body text. */
public class HttpResponse {

	public final int code;
	public final String body;

	public HttpResponse(final int code, final String body) {
		this.code = code;
		this.body = body;
	}

	/** True for a 2xx status. */
	public boolean isSuccessful() {
		return code >= 200 && code < 300;
	}
}
