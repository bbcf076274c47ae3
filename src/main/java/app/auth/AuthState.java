package app.auth;

/**
 * The signed-in user's state shared by the analytics and consent code: user id and access token of
 * the current session, and the hub and project the user's events are grouped under. Empty strings
 * until a token is applied.
 */
public class AuthState {
    public static String userId = "";
    public static String token = "";
    public static String groupHubId = "";
    public static String groupHubUrn = "";
    public static String groupProjectId = "";
    public static String groupProjectUrn = "";

    protected AuthState() {
    }
}
