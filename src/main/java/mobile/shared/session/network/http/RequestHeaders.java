package mobile.shared.session.network.http;

import java.util.HashMap;

/**
 * The headers that the session's web requests carry: the base set and the extra ones, which win
 * on a shared name.
 */
public final class RequestHeaders {
    public static final RequestHeaders instance = new RequestHeaders();

    public final HashMap<String, String> baseHeaders = new HashMap<>();
    public final HashMap<String, String> extraHeaders = new HashMap<>();

    private RequestHeaders() {
    }
}
