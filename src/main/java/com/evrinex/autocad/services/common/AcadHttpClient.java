package com.evrinex.autocad.services.common;

import kotlin.text.Regex;

/**
 * Hosts that the shared HTTP client signs differently.
 */
public final class AcadHttpClient {
    /** The user profile service's hosts, which take a bearer token only. */
    public static final Regex USER_PROFILE_API_HOST = new Regex("^userprofile(-staging)?\\.service\\.example$");

    private AcadHttpClient() {
    }
}
