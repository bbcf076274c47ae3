package app.auth3;

import app.auth.AuthState;

import facets.Facet;
import facets.Product;

/**
 * The analytics SDK's settings for this app, set when the SDK starts, on top of the signed-in
 * user's state it shares with AuthState (userId, token): the SDK's name, the product the events are
 * reported for, the client and current session, the environment and the services' base URL, and
 * fixed device details that replace the ones collected on the device when given.
 */
public final class AuthSession extends AuthState {
    public static String sdkName = "";
    /** Null until the SDK starts. */
    public static Product product;
    public static String clientId = "";
    public static String sessionId = "";
    public static String oxygenEnv = "";
    public static String baseUrl = "";
    public static Facet deviceDetails;

    private AuthSession() {
    }
}
