package com.evrinex.helpers.net.http;

/** The HTTP methods the API client sends. */
public enum HttpMethod {
	GET, POST, PUT, DELETE
}
